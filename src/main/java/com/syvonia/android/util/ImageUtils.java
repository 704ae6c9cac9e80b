package com.syvonia.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.syvonia.android.AppConfig;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap helpers of the app: the general ones hand over to blankj's ImageUtils, the rest save
 * results into the app's folders.
 */
public class ImageUtils {

    public static Bitmap scale(Bitmap src, int newWidth, int newHeight) {
        return com.blankj.utilcode.util.ImageUtils.scale(src, newWidth, newHeight);
    }

    public static Bitmap scale(Bitmap src, float scaleWidth, float scaleHeight) {
        return com.blankj.utilcode.util.ImageUtils.scale(src, scaleWidth, scaleHeight);
    }

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height) {
        return com.blankj.utilcode.util.ImageUtils.clip(src, x, y, width, height);
    }

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height, boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.clip(src, x, y, width, height, recycle);
    }

    public static Bitmap getBitmap(String filePath) {
        return com.blankj.utilcode.util.ImageUtils.getBitmap(filePath);
    }

    public static Bitmap rotate(Bitmap src, int degrees, float px, float py) {
        return com.blankj.utilcode.util.ImageUtils.rotate(src, degrees, px, py);
    }

    public static Bitmap view2Bitmap(View view) {
        return com.blankj.utilcode.util.ImageUtils.view2Bitmap(view);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format, recycle);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, filePath, format);
    }

    /**
     * Saves the picture as a JPEG into the album folder AppConfig.PUBLIC_SD_FILE and returns its path,
     * or null when saving fails.
     */
    public static String savePhoto(Bitmap bitmap) {
        File file = new File(AppConfig.PUBLIC_SD_FILE, System.currentTimeMillis() + ".jpg");
        if (!save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Saves the picture as a PNG into AppConfig.cachePath and returns its path.
     */
    public static String saveImage(Bitmap bitmap) {
        File file = new File(AppConfig.cachePath, System.currentTimeMillis() + ".png");
        save(bitmap, file, Bitmap.CompressFormat.PNG);
        return file.getAbsolutePath();
    }

    /**
     * Loads the picture at url on a worker thread and sends it to handler as msg.obj (null when
     * the url cannot be read).
     */
    public static void urlToBitMap(String url, Handler handler) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                Message msg = handler.obtainMessage();
                msg.obj = bitmap;
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = handler.obtainMessage();
                msg.obj = null;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
