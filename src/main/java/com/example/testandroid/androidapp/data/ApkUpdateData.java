/*
 * There is no setter, so only reflection fills the field; otherwise status_code stays 0.
 */
package com.example.testandroid.androidapp.data;

/**
 * Answer of the version check; only the status code is read.
 */
public class ApkUpdateData {
    private int status_code;

    public int getStatus_code() {
        return status_code;
    }
}
