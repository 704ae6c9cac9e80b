/*
 * Requests permissions through PermissionsHelper with a fixed title and a caller message, and
 * passes the grant or denial on to a PermissionsUtilListener. PermissionsUtilSuccessListener is a
 * base for callers that only care about success: it routes permissionSuccess to onSuccess and
 * ignores permissionFail.
 */
package com.syvonia.android.util

import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils
import net.torvetor.framework.utils.PermissionsHelper

/**
 * @desc 动态申请权限-回调
 */
object PermissionsUtil {

    @JvmStatic
    fun permissionsRequest(
        activity: Activity,
        msg: String,
        permissionsUtilListener: PermissionsUtilListener,
        vararg permissions: String
    ) {
        // Grant and denial map one-to-one onto permissionSuccess and permissionFail.
        PermissionsHelper.requestPermissions(activity, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                permissionsUtilListener.permissionSuccess()
            }

            override fun onDenied() {
                permissionsUtilListener.permissionFail()
            }
        }, "权限申请", msg, *permissions)
    }

    abstract class PermissionsUtilSuccessListener : PermissionsUtilListener {
        override fun permissionSuccess() {
            onSuccess()
        }

        protected abstract fun onSuccess()

        override fun permissionFail() {
        }
    }


    interface PermissionsUtilListener {

        /**
         * 权限申请成功
         */
        fun permissionSuccess()

        /**
         * 权限申请失败
         */
        fun permissionFail()
    }
}
