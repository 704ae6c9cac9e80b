package com.syvonia.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files, set once by init() from MyApplication. Paths named ...Path or
 * ...OutPath end with "/", except cachePath, audioPath, restorationPath and filePath; the two
 * PUBLIC_SD_FILE folders, where saved results go, have no trailing "/" either. Every folder
 * exists after init().
 */
public class AppConfig {

    public static boolean Debug;
    public static String packageName;

    public static String cachePath;
    public static String mp4OutPath;
    public static String mp4OutSplitPath;
    public static String picOutPath;
    public static String imagePath;
    public static String photoPath;
    public static String downloadPath;
    public static String typefacePath;
    public static String restorationPath;
    public static String filePath;
    public static String audioPath;
    public static String PUBLIC_SD_FILE;
    public static String VIVO_PUBLIC_SD_FILE;

    public static void init(Context context) {
        Debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        packageName = context.getPackageName();

        File files = context.getExternalFilesDir(null);
        if (files == null) files = context.getFilesDir();

        cachePath = dir(context.getCacheDir());
        mp4OutPath = dir(new File(files, "mp4Out")) + "/";
        mp4OutSplitPath = dir(new File(files, "mp4OutSplit")) + "/";
        picOutPath = dir(new File(files, "picOut")) + "/";
        imagePath = dir(new File(files, "image")) + "/";
        photoPath = dir(new File(files, "photo")) + "/";
        downloadPath = dir(new File(files, "download")) + "/";
        typefacePath = dir(new File(files, "typeface")) + "/";
        restorationPath = dir(new File(files, "restoration"));
        filePath = dir(new File(files, "file"));
        audioPath = dir(new File(files, Environment.DIRECTORY_MUSIC));
        PUBLIC_SD_FILE = dir(new File(files, Environment.DIRECTORY_DCIM));
        VIVO_PUBLIC_SD_FILE = dir(new File(files, Environment.DIRECTORY_DCIM + "/Camera"));
    }

    private static String dir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
