/*
 * Starts the media picker from an activity. A picker call hands CommUtil.loadPickerPermission a
 * prompt title, a message and a callback. That callback stores the listener on the shared instance
 * and opens SelectActivity with the MediaType as an Intent extra. The listener stays on this
 * object rather than in the Intent, so other code can reach it only through getSelectListener on
 * this same instance.
 */
package com.syvonia.android.module.view.selector;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.syvonia.android.module.view.selector.module.view.SelectActivity;
import com.syvonia.android.util.CommUtil;

/**
 * One shared picker entry point. Each getInstance call replaces the kept activity with the one
 * passed in.
 */
public class SelectUtils {

    private static SelectUtils instance;
    SelectListener selectListener;
    private FragmentActivity context;

    public SelectUtils(FragmentActivity context) {
        this.context = context;
    }

    public static SelectUtils getInstance(FragmentActivity context) {
        if (instance == null) {
            synchronized (SelectUtils.class) {
                createInstance(context);
            }
        }
        // Reassigned on every call, even when the instance already exists, so the next
        // onSelectMedia uses the latest activity for the permission step and startActivity.
        instance.context = context;
        return instance;
    }

    private static void createInstance(FragmentActivity context) {
        if (instance == null) {
            instance = new SelectUtils(context);
        }
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void onSelectMedia(MediaType mediaType, SelectListener selectListener, String msg) {
        CommUtil.loadPickerPermission(context, () -> {
            // The stored listener is replaced only when this callback runs; until then the
            // previous listener stays in place.
            SelectUtils.this.setSelectListener(selectListener);
            Intent intent = new Intent(context, SelectActivity.class);
            intent.putExtra("MediaType", mediaType);
            context.startActivity(intent);
        }, "权限申请", msg);
    }

    /**
     * Image and video picks differ only in the MediaType passed and the permission message shown.
     */
    public void onSelectImage(SelectListener selectListener) {
        onSelectMedia(MediaType.image, selectListener, "即将去相册选取图片，需要相册权限。请在下个弹窗中点击“允许”。");
    }

    public void onSelectVideo(SelectListener selectListener) {
        onSelectMedia(MediaType.video, selectListener, "即将去相册选取视频，需要相册权限。请在下个弹窗中点击“允许”。");
    }
}
