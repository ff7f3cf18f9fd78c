/*
 * Gson sets the private fields directly and the getters expose them; getData() is null when the
 * answer has no data object, so check it before calling getKey().
 */
package com.example.testandroid.androidapp.data;

/**
 * Answer of the user registration; data carries the user key.
 */
public class UserInfo {
    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
