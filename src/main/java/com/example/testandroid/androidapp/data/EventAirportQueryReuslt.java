/*
 * Wraps one result string set at construction and read through the getter.
 */
package com.example.testandroid.androidapp.data;

public class EventAirportQueryReuslt {
    String result;

    public EventAirportQueryReuslt(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
