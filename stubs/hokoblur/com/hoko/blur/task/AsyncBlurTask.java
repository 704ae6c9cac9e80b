// Replacement for HokoBlur: the result of an asynchronous blur.
package com.hoko.blur.task;

import android.graphics.Bitmap;

public class AsyncBlurTask {
    public interface Callback {
        void onBlurSuccess(Bitmap bitmap);

        void onBlurFailed(Throwable error);
    }
}
