package com.syvonia.android.FFmpeg;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Outcome of an FFmpegEditor job. A success runs onSuccessListener(); a failure shows its message
 * as a toast (ToastUtils posts it to the main thread, as the FFmpeg callbacks may come from a
 * worker). The context and the job's duration that callers pass are not needed for that.
 */
public abstract class FFmpegEditorListener {

    public FFmpegEditorListener(Context context, long durationMs) {
    }

    public void onSuccess(String msg) {
        onSuccessListener();
    }

    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
    }

    public abstract void onSuccessListener();
}
