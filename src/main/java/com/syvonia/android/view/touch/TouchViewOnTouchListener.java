/*
 * Callback interface whose three methods each receive the TouchView they concern.
 */
package com.syvonia.android.view.touch;

public interface TouchViewOnTouchListener {
    void onDelete(TouchView touchView);
    void setNoticeVideoView(TouchView touchView);
    void setNoticeVideoViewDisPlay(TouchView touchView);
}
