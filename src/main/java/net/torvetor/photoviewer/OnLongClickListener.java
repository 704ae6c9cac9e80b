package net.torvetor.photoviewer;

import android.view.View;

/**
 * Long press on the picture the viewer is showing.
 */
public interface OnLongClickListener {
    void onLongClick(View view);
}
