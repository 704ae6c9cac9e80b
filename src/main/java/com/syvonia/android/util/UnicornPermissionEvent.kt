/*
 * Answers a RequestPermissionEventEntry event by mapping the entry's scenesType to a set of
 * Android runtime permissions and requesting them through PermissionsHelper. The result goes back
 * to the event's EventCallback through one PermissionUtils.SimpleCallback. A grant reports the
 * same entry as processed, and a denial calls onInterceptEvent. For storage cases the permission
 * list depends on the SDK level, because media permissions changed in Android 13.
 */
package com.syvonia.android.util

import android.Manifest
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import net.torvetor.framework.utils.PermissionsHelper

class UnicornPermissionEvent : UnicornEventBase<RequestPermissionEventEntry> {
    override fun onEvent(
        requestPermissionEventEntry: RequestPermissionEventEntry,
        context: Context,
        callback: EventCallback<RequestPermissionEventEntry>
    ) {
        // One callback object serves every branch below, so all permission sets report their
        // outcome to the event callback in the same way.
        val simpleCallback: PermissionUtils.SimpleCallback = object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                callback.onProcessEventSuccess(requestPermissionEventEntry)
            }

            override fun onDenied() {
                callback.onInterceptEvent()
            }
        }
        // Each recognised scenesType selects one permission set. Any other value falls into the
        // empty branch, where neither onProcessEventSuccess nor onInterceptEvent is called.
        when (requestPermissionEventEntry.scenesType) {
            1, 7 -> {
                PermissionsHelper.requestPermissions(
                    context,
                    simpleCallback,
                    "需要申请相机权限",
                    "用于与在线客服反馈沟通",
                    Manifest.permission.CAMERA
                )
            }
            3 -> {
                // Below API 33 (TIRAMISU), storage access is requested as READ_EXTERNAL_STORAGE.
                // From 33 on, the granular READ_MEDIA_VIDEO is requested instead. RECORD_AUDIO is
                // requested in both cases.
                val permissions: Array<String> =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                // The spread operator passes the chosen array as the vararg permission list.
                PermissionsHelper.requestPermissions(
                    context,
                    simpleCallback,
                    "需要申请存储空间权限",
                    "用于与在线客服反馈沟通",
                    *permissions
                )
            }
            8 -> {
                PermissionsHelper.requestPermissions(
                    context,
                    simpleCallback,
                    "需要申请麦克风权限",
                    "用于与在线客服语音沟通",
                    Manifest.permission.RECORD_AUDIO
                )
            }
            4, 6 -> {
                // This uses the same SDK split as above, but for images and video and without the
                // microphone. It requests one permission below API 33 and two from 33 on.
                val permissions: Array<String> =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    }
                PermissionsHelper.requestPermissions(
                    context,
                    simpleCallback,
                    "需要申请存储空间权限",
                    "用于与在线客服反馈沟通",
                    *permissions
                )
            }
            else -> {}
        }
    }
}
