package com.example.testandroid.androidapp.network;

import java.io.File;

/**
 * 用于上传文件的工具类 封装了multipart/form-data方式的上传,原生实现
 * <p>
 * 上传方法只需要调用{@code uploadFile} 即可
 */

public final class FileUploader {

    /**
     * 上传文件的接口
     *
     * @param file     需要上传的文件
     * @param pid      上传文件需要的属性
     * @param listener 上传的监听接口，为了不阻塞主线程，开启子线程上传
     */
    public static void uploadFile(final File file, String pid, final StringResultListener listener) {
        // Returns at once. The upload runs on a new thread, so listener callbacks arrive off the
        // calling thread.
        new Thread(new FileUploadTask(pid, file, listener)).start();
    }
}
