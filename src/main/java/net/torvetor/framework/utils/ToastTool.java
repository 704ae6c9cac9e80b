package net.torvetor.framework.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A long toast in the middle of the screen (for multi-line notices).
 */
public class ToastTool {

    public static void show(Activity activity, String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
