/*
 * Lists downloaded audio files in the app's external MUSIC folder, keeps one serialized FileEntity
 * per name in an internal download_info folder, and reports sizes in MB. resourcesList turns each
 * plain file into a DownResource from its name and absolute path. savaFile and readFile pair up by
 * name, so information saved under a file's name is read back with that same name.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;
import android.os.Environment;

import com.ralridor.teachinginteraction_student.bean.DownResource;
import com.ralridor.teachinginteraction_student.bean.FileEntity;
import com.ralridor.teachinginteraction_student.common.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded listening audio lives in the app's MUSIC folder; what each file belongs to is kept
 * apart, serialized under the same name in the app's private files, so it is no download itself.
 */
public class FileUtils {

    public static File getAlbumStorageDir(Context context) {
        // null when external storage is not available; otherwise the folder is created on first
        // use.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Checks only that the folder exists, not that it holds files, and never creates it.
     */
    public static boolean isFileExist(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        return dir != null && dir.exists();
    }

    public static List<DownResource> resourcesList(Context context) {
        List<DownResource> list = new ArrayList<>();
        // listFiles gives null when the path is not a readable directory, hence the check.
        File[] files = getAlbumStorageDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders are skipped, so only files directly in the folder are listed.
                if (file.isFile()) {
                    DownResource resource = new DownResource();
                    resource.setTitle(file.getName());
                    resource.setPath(file.getAbsolutePath());
                    list.add(resource);
                }
            }
        }
        return list;
    }

    private static File infoFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "download_info");
        // mkdirs just returns false when the folder already exists, so calling it every time is
        // harmless.
        dir.mkdirs();
        return new File(dir, name);
    }

    public static void savaFile(Context context, String name, FileEntity entity) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(infoFile(context, name)))) {
            out.writeObject(entity);
        } catch (Exception e) {
            // Errors are only logged; readFile then returns null for a missing or unreadable info
            // file.
            e.printStackTrace();
        }
    }

    /**
     * null when nothing was saved under name.
     */
    public static FileEntity readFile(Context context, String name) {
        File file = infoFile(context, name);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (FileEntity) in.readObject();
        } catch (Exception e) {
            // Any failure to read or cast also ends in null, the same as a missing file.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The size of a file or folder in MB, two decimals.
     */
    public static double getFileOrFilesSize(String path) {
        long size = AppConfig.getFolderSize(new File(path));
        // Rounds to two decimals: 1,000,000 bytes gives 100,000,000 / 1,048,576 ≈ 95.37, rounded
        // to 95, then 0.95 MB.
        return Math.round(size * 100.0 / (1024 * 1024)) / 100.0;
    }
}
