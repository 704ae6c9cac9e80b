/*
 * Receives start, each progress value, and finish notifications from a running animation.
 */
package com.syvonia.android.view.cropview.animation;

public interface SimpleValueAnimatorListener {

    public void onAnimationStarted();

    public void onAnimationUpdated(float scale);

    public void onAnimationFinished();

}
