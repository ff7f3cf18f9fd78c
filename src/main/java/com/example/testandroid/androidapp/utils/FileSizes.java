/*
 * Measures a file or a whole directory tree and renders the total as a readable size string, and
 * also deletes directory contents recursively. formatFileSize picks measureDirectory or
 * measureFile by path type. measureDirectory recurses and sums the per-file sizes that measureFile
 * reports. An exception thrown while measuring is printed and leaves the size at 0, which prints
 * as "0B".
 */
package com.example.testandroid.androidapp.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件大小获取类
 */
public final class FileSizes  {
    /**
     * 获取文件大小--str
     * @param filePath 文件路径
     * @return 计算好的带B、KB、MB、GB的字符串---------这里使用1024 作为k
     */
    public static String formatFileSize(String filePath){
        File file = new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = measureDirectory(file);
            }else{
                blockSize = measureFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Units step by 1024. For example, 512 prints "512.00B", 1536 falls in the KB band as
        // "1.50KB", and 1048576 moves to "1.00MB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero gets its own branch because "#.00" formats 0 as ".00" with no integer digit.
        if (blockSize == 0) {
            fileSizeString ="0B";
        } else if (blockSize < 1024) {
            fileSizeString = df.format((double) blockSize) + "B";
        } else if (blockSize < 1048576) {
            fileSizeString = df.format((double) blockSize / 1024) + "KB";
        } else if (blockSize < 1073741824) {
            fileSizeString = df.format((double) blockSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) blockSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 取得文件大小
     */
    private static long measureFile(File f){
        // A missing file gives 0. Otherwise the size is what available() reports on a freshly
        // opened stream. The finally block closes the stream whether or not reading the count
        // failed.
        long size = 0;
        if (f.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                size = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return size;
    }


    /**
     * 取得文件夹大小
     */
    private static long measureDirectory(File f){
        // Subdirectories recurse, so files at every depth are added into one total.
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + measureDirectory(flist[i]);
            } else {
                size = size + measureFile(flist[i]);
            }
        }
        return size;
    }


    /**
     * Deletes everything inside the folder, and the folder itself when deleteThisPath is set.
     * Returns false when anything could not be deleted.
     */
    public static boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Children are removed before their parent because File.delete only removes empty
        // directories. Subfolders recurse with deleteThisPath set, so they are removed as well. If
        // the path is not an existing directory, listFiles gives null and only the final step
        // runs.
        File file = new File(filePath);
        boolean ok = true;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Combining with &= records a failure but keeps deleting the remaining entries.
                ok &= child.isDirectory() ? deleteFolderFile(child.getPath(), true) : child.delete();
            }
        }
        if (deleteThisPath && file.exists()) {
            ok &= file.delete();
        }
        return ok;
    }
}
