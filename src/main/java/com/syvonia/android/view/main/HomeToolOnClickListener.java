/*
 * Callback through which each home tool grid reports the tapped HomeTool.
 */
package com.syvonia.android.view.main;

import com.syvonia.android.config.HomeTool;

public interface HomeToolOnClickListener {

    public void onHomeToolItem(HomeTool tool);
}
