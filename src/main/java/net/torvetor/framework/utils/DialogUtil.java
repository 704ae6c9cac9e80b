package net.torvetor.framework.utils;

import android.content.Context;

import net.torvetor.framework.R;
import net.torvetor.framework.base.TextDialog;

/**
 * Confirmation dialogs (TextDialog).
 */
public class DialogUtil {

    /** msg with the default "cancel" and "confirm" buttons. */
    public static void showConfirm(Context context, String msg, TextDialog.OnTextDialogListener listener) {
        showConfirm(context, msg, context.getString(R.string.fw_cancel), context.getString(R.string.fw_confirm), listener);
    }

    public static void showConfirm(Context context, String msg, String cancelText, String confirmText,
                                   TextDialog.OnTextDialogListener listener) {
        new TextDialog(context, msg, cancelText, confirmText, listener).show();
    }
}
