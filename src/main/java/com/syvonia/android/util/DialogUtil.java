/*
 * Shows confirm, permission-notice and tip dialogs, each first asking checkContext whether the
 * context can host a dialog and returning silently if not. Confirm dialogs use the app's
 * SYBTextDialog builder, the permission notice uses MaterialDialog, and tip dialogs use the
 * platform AlertDialog. None of the methods returns the dialog, so callers react only through the
 * listener or callback they pass in.
 */
package com.syvonia.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.syvonia.android.R;
import com.syvonia.android.dialog.DialogOnListener;
import com.syvonia.android.dialog.SYBTextDialog;

public class DialogUtil {
    public static void showConfirm(Context context, String msg, DialogOnListener listener) {
        if (checkContext(context)) return;
        SYBTextDialog.Builder(context).build().setTextOnListener(listener).setContentText(msg).show();
    }

    /**
     * Button texts are set before the listener and message; the false arguments are passed to
     * SYBTextDialog unchanged.
     */
    public static void showConfirm(Context context, String msg, String cancelText, String okText, DialogOnListener listener) {
        if (checkContext(context)) {
            return;
        }
        SYBTextDialog.Builder(context).build().setCancelBtnText(cancelText,false).setOKBtnText(okText,false).setTextOnListener(listener).setContentText(msg).show();
    }

    // 返回true表示context为空或Activity正在结束，不能显示对话框
    private static boolean checkContext(Context context) {
        if (context == null) return true;
        // Contexts that are not an Activity, such as the application context, always pass this
        // check.
        return (context instanceof Activity) ? ((Activity) context).isFinishing() : false;
    }

    public static void showRequestPermission(Context context, Object msg, MaterialDialog.SingleButtonCallback callback) {
        if (checkContext(context)) return;
        String str = "";
        // msg may be a literal string or a string resource id; any other type leaves the content
        // empty.
        if (msg instanceof String) {
            str = msg.toString();
        }
        if (msg instanceof Integer) {
            // Parsing the Integer's string form yields the same int, used as the resource id.
            str = context.getResources().getString(Integer.parseInt(msg.toString()));
        }
        new MaterialDialog.Builder(context)
                .limitIconToDefaultSize() // limits the displayed icon size to the default size
                .cancelable(false)
                .title(R.string.info_title)
                .content(str)
                .positiveText("我知道了")
                .stackingBehavior(StackingBehavior.ADAPTIVE)
                .onPositive(callback)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }




    public static void showTipDialog(Context context, String message, String btnText, DialogInterface.OnClickListener callback) {
        // Uses the info_title string as the title, the same title the permission notice shows.
        showTipDialog(context, context.getString(R.string.info_title), message, btnText, callback);
    }

    public static void showTipDialog(Context context, String title, String message, String btnText, DialogInterface.OnClickListener callback) {
        if (checkContext(context)) return;
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnText, callback)
                .show();
    }
}
