/*
 * Extracts zip archives into targetDirPath, either from an app asset or from a file in the
 * directory given by OfflineMapDir.offlineMapPath(). Both extract methods stream entries one by
 * one, create directories as needed, copy file data through a 4096-byte buffer and check each
 * entry with isInsideTargetDir before writing. A failing entry is logged and skipped while
 * extraction continues. Each method returns true once the entry list is exhausted and false only
 * when opening the archive or reading the next entry fails.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {
    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links, so an entry "../x"
     * under "/sdcard/maps/" resolves to "/sdcard/x" and fails the prefix test.
     */
    private static boolean isInsideTargetDir(String targetDirPath, File file) throws IOException {
        String basePath = new File(targetDirPath).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // When the caller's path ends in a separator or is empty, the separator removed by
        // canonicalisation is restored, so "/data/out/" does not accept "/data/outside/a".
        if ((targetDirPath.isEmpty() || targetDirPath.endsWith("/") || targetDirPath.endsWith(File.separator))
                && !basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return filePath.startsWith(basePath);
    }

    public static boolean unzipFromAssets(Context context, String zipFileAssetName, String targetDirPath) {
        try {
            InputStream inputStream = context.getAssets().open(zipFileAssetName);
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
            while (true) {
                ZipEntry zipEntry;
                if ((zipEntry = zipInputStream.getNextEntry()) == null) {
                    zipInputStream.close();
                    return true;
                }
                try {

                    String tag = "Unzip: ";
                    Log.i(tag, "=" + zipEntry);
                    byte[] buffer = new byte[4096];
                    String name = zipEntry.getName();
                    // targetDirPath is joined by plain concatenation, so it needs a trailing
                    // separator: "/sdcard/maps/" + "a/b.dat" gives "/sdcard/maps/a/b.dat".
                    File file = new File(targetDirPath + name);
                    if (!isInsideTargetDir(targetDirPath, file)) {
                        // Thrown into the per-entry catch below, so the entry is reported and
                        // skipped and the loop moves on to the next one.
                        throw new IOException("Entry is outside of the target dir: " + name);
                    }
                    if (zipEntry.isDirectory()) {
                        file.mkdirs();
                        // continue goes back to getNextEntry; directory entries write no data.
                        continue;
                    }
                    File parentFile = new File(file.getParent());
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 4096);
                    int len = 0;
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // archive, so this loop copies exactly one entry.
                    while ((len = zipInputStream.read(buffer, 0, 4096)) != -1) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean unzipFromFile(String zipFileName, String targetDirPath) {
        try {
            // The archive is looked up by name inside the directory from
            // OfflineMapDir.offlineMapPath(); targetDirPath does not depend on it.
            File zipFile = new File(OfflineMapDir.offlineMapPath(), zipFileName);
            FileInputStream fileInputStream = new FileInputStream(zipFile);
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            while (true) {
                ZipEntry zipEntry;
                if ((zipEntry = zipInputStream.getNextEntry()) == null) {
                    zipInputStream.close();
                    return true;
                }
                try {
                    String tag = "Unzip: ";
                    Log.i(tag, "=" + zipEntry);
                    byte[] buffer = new byte[4096];
                    String name = zipEntry.getName();
                    File file = new File(targetDirPath + name);
                    // From here on each entry is handled as in unzipFromAssets.
                    if (!isInsideTargetDir(targetDirPath, file)) {
                        throw new IOException("Entry is outside of the target dir: " + name);
                    }
                    if (zipEntry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    File parentFile = new File(file.getParent());
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 4096);
                    int len = 0;
                    while ((len = zipInputStream.read(buffer, 0, 4096)) != -1) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
