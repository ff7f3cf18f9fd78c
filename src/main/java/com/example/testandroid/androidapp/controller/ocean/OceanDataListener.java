/*
 * Receives parsed single-point results: wave watch profiles through onWatchData, HYCOM and hy1Suo
 * profiles both through onHycomData, and point time series through onPointData.
 */
package com.example.testandroid.androidapp.controller.ocean;

import com.example.testandroid.androidapp.data.onceanSinglePointDataBean;
import com.example.testandroid.androidapp.data.onceanSinglePointWatchDataBean;
import com.example.testandroid.androidapp.data.singlePoinTtData;

public interface OceanDataListener{

        void onWatchData(onceanSinglePointWatchDataBean data);


        void onHycomData(onceanSinglePointDataBean data);

        void onPointData(singlePoinTtData data);
    }
