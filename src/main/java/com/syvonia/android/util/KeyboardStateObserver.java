package com.syvonia.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Tells a listener when the soft keyboard of an activity shows or hides, judged from how much of
 * the content view stays visible: less than three quarters of it means the keyboard is up.
 */
public class KeyboardStateObserver {

    private final View mChildOfContent;
    private boolean keyboardVisible;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        int fullHeight = mChildOfContent.getRootView().getHeight();
        boolean visible = fullHeight - usableHeight > fullHeight / 4;
        if (visible == keyboardVisible) return;
        keyboardVisible = visible;
        if (listener == null) return;
        if (visible) listener.onKeyboardShow();
        else listener.onKeyboardHide();
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
