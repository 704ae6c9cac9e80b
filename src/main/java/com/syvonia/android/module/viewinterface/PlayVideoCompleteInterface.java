package com.syvonia.android.module.viewinterface;

/**
 * One no-argument callback, playComplete, that passes no data back.
 */
public interface PlayVideoCompleteInterface {
    void playComplete();
}
