/*
 * Helpers that show or hide the Android soft keyboard for a view, either at once or after a delay.
 * The delayed path hops from a timer thread back to the UI thread before it touches the view.
 */
package net.torvetor.accounts.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class SoftKeyboardUtil {
    public static void delayShowSoftInput(final Activity activity,final View view, long delay) {
        // Each call starts its own Timer thread. The task cancels it after one run so that the
        // thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Views may only be touched on the UI thread, so the show request is posted back
                // through runOnUiThread.
                activity.runOnUiThread(() -> showSoftInput(view));
                timer.cancel();
            }
        }, delay);
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Making the view focusable in both modes before requestFocus lets it take focus even if
        // its layout disabled focusing. The input method shows the keyboard for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * @param et        文本输入框.
     * @param needClear 是否要先清除焦点.
     */
    public static void hideSoftKeyboard(View et, boolean needClear) {
        if (et == null) {
            return;
        }

        if (needClear) {
            et.clearFocus(); //清除光标
        }

        // isActive() with no argument reports whether an input method is active at all. Hiding is
        // done by the view's window token, so the view must be attached to a window.
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
