/*
 * Contract for starting, cancelling and querying a timed animation whose progress goes to added
 * listeners.
 */
package com.syvonia.android.view.cropview.animation;

/**
 * Simple uniform number value animator interface
 */
public interface SimpleValueAnimator {

    public void addAnimatorListener(SimpleValueAnimatorListener listener);

    public void startAnimation(long duration);

    public void cancelAnimation();

    public boolean isAnimationStarted();

}
