package com.syvonia.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvonia.android.AppConfig;

import java.io.File;
import java.io.IOException;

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
     * Copies the file into the album folder (AppConfig.PUBLIC_SD_FILE, on vivo phones
     * VIVO_PUBLIC_SD_FILE) unless it is there already, lets the media store pick the copy up and
     * returns its path; tells the user when toast is set.
     */
    public static String scanFile(Activity activity, String path, boolean toast) throws IOException {
        File src = new File(path);
        File dir = new File(isVivoPath() ? AppConfig.VIVO_PUBLIC_SD_FILE : AppConfig.PUBLIC_SD_FILE);
        File file = dir.equals(src.getParentFile()) ? src : new File(dir, src.getName());
        if (file != src && !FileUtils.copy(src, file)) {
            throw new IOException("Could not copy " + path + " to " + dir);
        }
        scanPhoto(activity, file.getAbsolutePath());
        if (toast) {
            ToastUtils.showShort("已保存到相册");
        }
        return file.getAbsolutePath();
    }

    /**
     * vivo phones show only DCIM/Camera in their gallery, so saved results go there.
     */
    public static boolean isVivoPath() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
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
