/*
 * Receives parsed results from IconDataLoader's callbacks: wind data, or point data together with
 * the table name that the request sent.
 */
package com.example.testandroid.androidapp.controller.ocean;

import com.example.testandroid.androidapp.data.IconeWdwsData;
import com.example.testandroid.androidapp.data.icoadsDataBean;

public interface DataListener {
    void onWindData(IconeWdwsData windsData);

    void onPointData(icoadsDataBean pointData, String tables);
}
