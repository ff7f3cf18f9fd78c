/*
 * Gson sets the private fields directly, and callers only read them through the getters.
 */
package com.example.testandroid.androidapp.data;

/**
 * Answer of a photo upload: the status code and the stored path.
 */
public class UploadImageData {
    private int status_code;
    private String path;

    public int getStatus_code() {
        return status_code;
    }

    public String getPath() {
        return path;
    }
}
