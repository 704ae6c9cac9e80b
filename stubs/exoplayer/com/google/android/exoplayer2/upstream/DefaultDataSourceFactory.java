/*
 * Replacement for ExoPlayer 2.15 (com.google.android.exoplayer2): the default data source factory (files and URIs).
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context) {
    }

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
