package net.torvetor.framework.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup that can dim the activity behind it (the "mask") while it is showing.
 */
public class BasePopupWindow extends PopupWindow {

    private static final float MASK_ALPHA = 0.5f;

    private final Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOnDismissListener(() -> setMask(1f));
    }

    public Context getContext() {
        return context;
    }

    /** showAtLocation with the activity dimmed until dismissed. */
    public void showAtLocationMask(View parent, int gravity, int x, int y) {
        setMask(MASK_ALPHA);
        showAtLocation(parent, gravity, x, y);
    }

    public void showAtLocationNoMask(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }

    /** Drops down from anchor, aligned by gravity, with the activity dimmed until dismissed. */
    public void showAsDropDownMask(View anchor, int gravity, int xoff, int yoff) {
        setMask(MASK_ALPHA);
        showAsDropDown(anchor, xoff, yoff, gravity);
    }

    private void setMask(float alpha) {
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
