package com.syvonia.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.syvonia.android.AppConfig;

import java.io.File;

/**
 * Files on storage: clearing work folders, cover frames and overlay pictures for FFmpeg, the
 * downloaded fonts in AppConfig.typefacePath, and telling the media store about saved results.
 */
public class SDUtil {

    /**
     * Deletes every file and folder inside dir; dir itself stays.
     */
    public static void removeDate(String dir) {
        FileUtils.deleteAllInDir(dir);
    }

    public static void removeFile(String path) {
        FileUtils.delete(path);
    }

    /**
     * Saves the picture as a PNG (alpha kept, for overlays) in AppConfig.picOutPath and returns
     * its path.
     */
    public static String saveCompressImageToGallery(Bitmap bitmap) {
        String path = AppConfig.picOutPath + System.currentTimeMillis() + ".png";
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        return path;
    }

    /**
     * Writes the cover as count numbered JPEG frames (cover0.jpg ...) into dir and returns the
     * image2 pattern that names them, dir + "/cover%d.jpg", for ffmpeg to read as a clip.
     */
    public static String saveCover(Bitmap bitmap, String dir, int count) {
        for (int i = 0; i < count; i++) {
            ImageUtils.save(bitmap, new File(dir, "cover" + i + ".jpg"), Bitmap.CompressFormat.JPEG);
        }
        return dir + "/cover%d.jpg";
    }

    /**
     * Lets the media store (gallery) pick up the saved file.
     */
    public static void scanPhoto(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The suffix of a file name with its dot, e.g. ".png"; "" when it has none.
     */
    public static String getFileSuffixName(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot);
    }

    /**
     * Path of the downloaded font with this id.
     */
    public static String readTypeface(int id) {
        return AppConfig.typefacePath + id + ".ttf";
    }

    public static boolean TypefaceFileExist(int id) {
        return new File(readTypeface(id)).exists();
    }

    /**
     * Copies a downloaded font file into AppConfig.typefacePath under its own name, then runs
     * done when the copy worked.
     */
    public static void copyTypefacePath(String downloadedPath, Runnable done) {
        File src = new File(downloadedPath);
        if (FileUtils.copy(src, new File(AppConfig.typefacePath, src.getName()))) {
            done.run();
        }
    }
}
