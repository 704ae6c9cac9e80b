package com.syvonia.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * Copies the asset into the cache dir only once; an existing file of that name is reused
     * unchanged. On IOException the partial file is deleted and the path is still returned, so
     * the file may be missing.
     */
    public static String getAssetsCacheFile(Context context, String filename) {
        File cacheFile = new File(context.getCacheDir(), filename);
        if (cacheFile.exists())
            return cacheFile.getAbsolutePath();
        try (InputStream is = context.getAssets().open(filename);
             FileOutputStream fos = new FileOutputStream(cacheFile)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }

        } catch (IOException e) {
            cacheFile.delete();
            e.printStackTrace();
        }

        return cacheFile.getAbsolutePath();
    }
}
