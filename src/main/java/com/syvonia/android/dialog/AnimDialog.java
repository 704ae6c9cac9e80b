/*
 * Loading dialog that shows an animated image and a message line. Once created it cannot be
 * cancelled by the back key or by touching outside, and has no dimmed background. The views are
 * only assigned in onCreateView, so setMessage works only after the dialog's view has been
 * created. show attaches a linear loading animation after the base show, and dismiss clears it.
 */
package com.syvonia.android.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.syvonia.android.R;

public class AnimDialog extends BaseDialog {
    public AnimDialog(Context context) {
        super(context);
    }

    public AnimDialog(Context context, boolean cancel) {
        super(context, cancel);
    }

    ImageView animation;

    TextView center_horizontal;

    /**
     * Inflates the layout and grabs the two views. It also sets width to 60% of the screen, turns
     * off dimming and makes the dialog non-cancelable, so only code calling dismiss can close it.
     */
    @Override
    public View onCreateView() {
        View inflate = View.inflate(getContext(), R.layout.anim_dialog, null);
        animation = inflate.findViewById(R.id.http_animation);
        center_horizontal = inflate.findViewById(R.id.center_horizontal);
        widthScale(0.6f);
        dimEnabled(false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * super.show() comes first so that the views from onCreateView exist before the animation is
     * attached. A LinearInterpolator keeps the animation at an even speed instead of the default
     * easing.
     */
    @Override
    public void show() {
        super.show();
        Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.http_loading);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(linearInterpolator);
        animation.setAnimation(loadingAnimation);
    }

    /**
     * Throws if called before the view is created, because center_horizontal is still null then.
     */
    public void setMessage(String message) {
        center_horizontal.setText(message);
    }

    /**
     * The null check covers a dismiss before the dialog was ever shown, when animation has not
     * been assigned.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (animation != null) {
            animation.clearAnimation();
        }
    }
}
