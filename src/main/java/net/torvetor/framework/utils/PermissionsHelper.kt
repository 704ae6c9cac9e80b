/*
 * Wraps the utilcode PermissionUtils flow so callers receive one granted or denied callback plus
 * standard dialogs. requestPermissions shows an explanatory PermissionMessage while the system
 * request runs and dismisses it on either outcome; request shows none and can suppress the
 * rationale prompt. A rationale event reports denial to the caller first, so a caller can get
 * onDenied and later onGranted if the user retries. Any permission denied forever leads to a
 * dialog offering the app's settings page.
 */
package net.torvetor.framework.utils

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import kotlin.jvm.JvmStatic
import net.torvetor.framework.base.CommonDialog
import net.torvetor.framework.base.PermissionMessage

object PermissionsHelper {
    @JvmStatic
    fun requestPermissions(
        context: Context,
        callback: PermissionUtils.SimpleCallback,
        rationaleTitle: String,
        rationaleMessage: String,
        vararg permissions: String
    ) {
        // The message is shown before the request starts so it is visible during the system
        // prompt; each outcome path below dismisses it.
        val permissionMessage = PermissionMessage(context, rationaleTitle, rationaleMessage)
        permissionMessage.show()

        PermissionUtils.permission(*permissions)
            .rationale { activity: UtilsTransActivity, shouldRequest ->
                permissionMessage.dismiss()
                callback.onDenied()
                showRationaleDialog(activity, rationaleTitle, rationaleMessage, shouldRequest)
            }.callback { isAllGranted, _, deniedForever, _ ->
                permissionMessage.dismiss()
                if (isAllGranted) {
                    callback.onGranted()
                } else {
                    ActivityUtils.getActivityByContext(
                        context
                    )
                    callback.onDenied()
                    // A non-empty deniedForever list leads to the settings dialog, which appears
                    // after the caller has already been told of the denial.
                    if (deniedForever.isNotEmpty()) {
                        showOpenAppSettingDialog(context, rationaleTitle, rationaleMessage)
                    }
                }
            }.request()

    }

    /**
     * Requests without a pending message; again chooses whether a rationale event offers the retry
     * dialog or ends the request at once.
     */
    @JvmStatic
    fun request(
            context: Context,
            callback: PermissionUtils.SimpleCallback,
            rationaleTitle: String,
            rationaleMessage: String,
            again: Boolean,
            vararg permissions: String
    ) {
        PermissionUtils.permission(*permissions).rationale { activity: UtilsTransActivity, shouldRequest ->
            callback.onDenied()
            // With again false, no rationale dialog appears and the request ends as denied.
            if (again) {
                showRationaleDialog(activity, rationaleTitle, rationaleMessage, shouldRequest)
            } else {
                shouldRequest.again(false)
            }
        }.callback(object : PermissionUtils.SingleCallback {
            override fun callback(
                isAllGranted: Boolean,
                granted: MutableList<String>,
                deniedForever: MutableList<String>,
                denied: MutableList<String>
            ) {
                if (isAllGranted) {
                    callback.onGranted()
                } else {
                    // Denied permission names are logged only when the context resolves to an
                    // activity.
                    if (ActivityUtils.getActivityByContext(
                            context
                        ) != null
                    ) {
                        Logger.e(permissions2String(denied))
                    }
                    callback.onDenied()
                    if (deniedForever.isNotEmpty()) {
                        showOpenAppSettingDialog(context, rationaleTitle, rationaleMessage)
                    }
                }
            }
        }).request()
    }

    /**
     * Same as the request above with again set to true, so rationale events always offer the retry
     * dialog.
     */
    @JvmStatic
    fun request(
        context: Context,
        callback: PermissionUtils.SimpleCallback,
        rationaleTitle: String,
        rationaleMessage: String,
        vararg permissions: String
    ) {
        request(context, callback, rationaleTitle, rationaleMessage, true, *permissions)
    }

    /**
     * OK resumes the system request through again(true) and cancel ends it through again(false).
     */
    private fun showRationaleDialog(
        context: Context,
        rationaleTitle: String,
        rationaleMessage: String,
        shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
    ) {
        CommonDialog(context, rationaleTitle, rationaleMessage, "好", "取消", object : CommonDialog.OnCommonListener {
            override fun onOkCall(): Boolean {
                shouldRequest.again(true)
                return true
            }

            override fun onCancelCall(): Boolean {
                shouldRequest.again(false)
                return true
            }
        }).show()
    }

    /**
     * OK opens this app's system details settings; cancel takes no further action.
     */
    private fun showOpenAppSettingDialog(
        context: Context,
        rationaleTitle: String,
        rationaleMessage: String
    ) {
        CommonDialog(context, rationaleTitle, rationaleMessage, "打开应用设置", "取消", object : CommonDialog.OnCommonListener {
            override fun onOkCall(): Boolean {
                PermissionUtils.launchAppDetailsSettings()
                return true
            }

            override fun onCancelCall(): Boolean {
                return true
            }
        }).show()
    }

    /**
     * Keeps only the text after the last dot of each permission, so ["android.permission.CAMERA",
     * "android.permission.RECORD_AUDIO"] gives "[CAMERA, RECORD_AUDIO]".
     */
    private fun permissions2String(permissions: List<String>): String {
        if (permissions.isEmpty()) {
            return "[]"
        } else {
            val sb = StringBuilder()
            for (permission in permissions) {
                // With no dot, lastIndexOf returns -1, start becomes 0 and the whole string is
                // kept.
                val start = permission.lastIndexOf('.') + 1
                val name = permission.substring(start)
                sb.append(", ").append(name)
            }
            // Every name was prefixed with ", ", so substring(2) drops only the leading separator.
            return "[" + sb.substring(2) + "]"
        }
    }

}
