/*
 * Gson fills both fields by exact key name, so neither can be renamed on its own.
 */
package com.example.testandroid.androidapp.data;

/**
 * Latest app version and its release notes, read by Gson.
 */
public class UpdateInfo {
    public String latestversion;
    public String latestverisoninfo;
}
