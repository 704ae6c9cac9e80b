/*
 * Copies an asset only when the target file does not exist yet, so an existing file is kept
 * unchanged even if the asset differs.
 */
package com.syvonia.android.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 将assets中的文件拷贝到指定目录下，返回目标文件的绝对路径
 */
public class CopyFileFromAssets {
    public static String copy(Context context, String fileName, String pathStr, String targetFileName) {
        String path = pathStr + "/" + targetFileName;
        File mWorkingPath = new File(pathStr);
        // if this directory does not exists, make one.
        if (!mWorkingPath.exists()) {
            // mkdir creates just the last directory level; if a parent is missing it fails and the
            // copy below then fails as well.
            mWorkingPath.mkdir();
        }
        //如果目标文件不存在
        if (!(new File(path)).exists()) {
            //读取assets中的文件
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = context.getResources().getAssets().open(fileName);
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[7168];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
            } catch (Exception e) {
                // On any failure the partly written file is deleted, yet the path is still
                // returned, so the caller may get a path with no file behind it.
                new File(path).delete();
                e.printStackTrace();
            } finally {
                // Closing again here releases the streams when an exception skipped the closes
                // above; errors from these closes are ignored.
                try {
                    if (fos != null) fos.close();
                } catch (Exception ignored) {
                }
                try {
                    if (is != null) is.close();
                } catch (Exception ignored) {
                }
            }

        }
        // Built from the directory's absolute path, so a relative pathStr still yields an absolute
        // result.
        return mWorkingPath.getAbsolutePath() + "/" + targetFileName;
    }

    public void testCopy(Context context) {
        //将assets中的test.txt拷贝到files目录下
        copy(context, "test.txt", context.getFilesDir().getAbsolutePath(), "test.txt");
    }
}
