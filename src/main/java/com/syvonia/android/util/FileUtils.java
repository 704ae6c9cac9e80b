package com.syvonia.android.util;

import java.io.File;

/**
 * The app's file helpers, done with utilcode's FileUtils.
 */
public class FileUtils {

    /**
     * Size of a directory or file as readable text, e.g. "1.25MB".
     */
    public static String getDirSize(String path) {
        return com.blankj.utilcode.util.FileUtils.getSize(path);
    }

    public static boolean deleteAllInDir(String dirPath) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dirPath);
    }

    public static boolean deleteAllInDir(File dir) {
        return com.blankj.utilcode.util.FileUtils.deleteAllInDir(dir);
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return com.blankj.utilcode.util.FileUtils.copy(srcPath, destPath);
    }

    public static boolean isFileExists(String filePath) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(filePath);
    }
}
