/*
 * Asks for media or storage access before running a caller's Action, and picks the permissions by
 * platform level: on API 33 and above it requests the granular READ_MEDIA_* permissions, and below
 * that the single "STORAGE" name. Every method hands PermissionsHelper the rationale title and
 * message plus a SimpleCallback whose onGranted runs the Action. onDenied is empty, so on refusal
 * the Action is never run and the caller gets no signal. The two-argument overloads only supply
 * default Chinese rationale texts.
 */
package com.syvonia.android.util

import android.Manifest
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import io.reactivex.functions.Action
import net.torvetor.framework.utils.PermissionsHelper

object CommUtil {

    @JvmStatic
    fun loadPickerPermission(context: Context, callback: Action) {
        // Forwards to the four-argument overload with the default gallery rationale texts.
        loadPickerPermission(context, callback, "请允许访问相册", "即将去访问相册，需要相册权限。请在下个弹窗中点击“允许”。")
    }

    //从相册选取
    @JvmStatic
    fun loadPickerPermission(context: Context, callback: Action, rationaleTitle: String, rationaleMessage: String) {
        PermissionsHelper.requestPermissions(context, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callback.run()
            }

            override fun onDenied() {
            }
        }, rationaleTitle, rationaleMessage, *if (Build.VERSION.SDK_INT >= 33) arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) else arrayOf<String>("STORAGE"))
    }

    @JvmStatic
    fun loadStoragePermission(context: Context, callback: Action, rationaleTitle: String, rationaleMessage: String) {
        PermissionsHelper.requestPermissions(context, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callback.run()
            }

            override fun onDenied() {
            }
        }, rationaleTitle, rationaleMessage, *if (Build.VERSION.SDK_INT >= 33) arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO) else arrayOf<String>("STORAGE"))
    }

    @JvmStatic
    fun saveAudioPermission(context: Context, callback: Action, rationaleTitle: String = "", rationaleMessage: String) {
        PermissionsHelper.requestPermissions(context, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callback.run()
            }

            override fun onDenied() {
            }
        }, rationaleTitle, rationaleMessage, *if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_AUDIO) else arrayOf("STORAGE"))
    }

    @JvmStatic
    fun saveVideoPermission(context: Context, callback: Action, rationaleTitle: String, rationaleMessage: String) {
        PermissionsHelper.requestPermissions(context, object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callback.run()
            }

            override fun onDenied() {
            }
        }, rationaleTitle, rationaleMessage, *if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_VIDEO) else arrayOf("STORAGE"))
    }

    @JvmStatic
    fun saveVideoPermission(context: Context, callback: Action) {
        saveVideoPermission(context, callback, "申请权限", "需要下载视频文件，需要文件写入权限，请在下个弹窗中点击“允许”。")
    }
}
