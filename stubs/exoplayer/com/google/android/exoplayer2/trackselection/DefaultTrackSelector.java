/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the default track selector.
 */
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {

    public DefaultTrackSelector() {
    }

    public DefaultTrackSelector(Context context) {
    }

    public DefaultTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
    }
}
