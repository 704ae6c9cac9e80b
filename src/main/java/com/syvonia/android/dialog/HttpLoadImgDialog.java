/*
 * Small loading dialog with a linear animation and an optional caption. Once created, it cannot be
 * cancelled by the back key or by an outside touch. The caption is stored by setHttpAnimationText
 * and copied into the view in setUiBeforShow, so it can be set before the dialog is shown. The
 * dialog also stores a ViewCallback.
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

public class HttpLoadImgDialog extends BaseDialog {

    ImageView animation;
    TextView httpAnimationText;
    /**
     * The context is kept separately and used for inflating the view and loading the animation.
     */
    Context context;
    ViewCallback viewOnclike;
    String animationText;


    public HttpLoadImgDialog(Context context) {
        // Defaults the cancel flag to true. onCreateView then sets setCancelable(false).
        this(context, true);
    }

    public HttpLoadImgDialog(Context context, boolean cancel) {
        super(context, cancel);
        this.context = context;
    }
    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.http_loading_dialog, null);
        animation = inflate.findViewById(R.id.http_animation);
        httpAnimationText = inflate.findViewById(R.id.http_animation_text);
        widthScale(0.3f);
        dimEnabled(false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    /**
     * Only stores the text. It reaches the view in setUiBeforShow, so it should be set before that
     * runs.
     */
    public void setHttpAnimationText(String httpAnimationText) {
        this.animationText = httpAnimationText;
    }

    public void setViewOnclike(ViewCallback viewOnclike) {
        this.viewOnclike = viewOnclike;
    }

    @Override
    public void setUiBeforShow() {
        // A null or empty caption leaves the layout's default text in place.
        if (animationText != null && !animationText.equals("")) {
            httpAnimationText.setText(animationText);
        }
        // Loads the loading animation with a LinearInterpolator for constant speed and attaches it
        // to the image view.
        Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.http_loading);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(linearInterpolator);
        animation.setAnimation(loadingAnimation);
    }

    /**
     * Callback pair for showing a view and closing by tag. It is set through setViewOnclike.
     */
    public interface ViewCallback {
        void showView(View inflate);

        void closeView(Object tag);
    }

}
