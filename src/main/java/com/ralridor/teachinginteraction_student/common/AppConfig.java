package com.ralridor.teachinginteraction_student.common;

import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's folder on external storage (photos, snapshots, cache) and the cache size shown and
 * cleared under 更多.
 */
public class AppConfig {

    public static String SDCARD_APP_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "jxhd_student";

    /**
     * Creates a folder: a name is taken under SDCARD_APP_ROOT, an absolute path as it is.
     */
    public static void buildPath(String path) {
        File dir = path.startsWith(File.separator) ? new File(path) : new File(SDCARD_APP_ROOT, path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    /**
     * Deletes everything under filePath, and filePath itself when deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }
}
