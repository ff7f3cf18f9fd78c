package com.example.testandroid.androidapp.network;

import com.google.gson.Gson;

/**
 * Parsers for the data service's JSON answers that ResponseParser2 doesn't hold. A status_code of 0
 * means success; a failure gives null.
 */
public final class ResponseParser {
    private static final ResponseParser instance = new ResponseParser();
    static final Gson gson = new Gson();

    private ResponseParser() {
    }

    public static ResponseParser getInstance() {
        return instance;
    }
}
