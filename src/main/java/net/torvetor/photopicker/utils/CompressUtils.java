package net.torvetor.photopicker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked photos: decodes them at a reduced size and writes bitmaps to the app cache.
 */
public class CompressUtils {
    /**
     * Longest side, in pixels, a decoded photo is reduced to (by powers of two).
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes the bitmap as a JPEG into the app's cache and returns the file's path, or null when
     * it can not be written.
     */
    public static String getCropImagePath(Bitmap bitmap) {
        File file = new File(PathUtils.getInternalAppCachePath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the file with a sample size that brings its longest side to MAX_SIDE or less.
     */
    public static Bitmap compressBitmapDecodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
