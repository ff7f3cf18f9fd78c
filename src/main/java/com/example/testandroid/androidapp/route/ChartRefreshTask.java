/*
 * Runnable that TimePointPopupHandler posts with a delay, so the chart scrolls to its latest point
 * after its data has been set.
 */
package com.example.testandroid.androidapp.route;

import com.example.testandroid.androidapp.view.LineChartTimeCHH8;

final class ChartRefreshTask implements Runnable {
    final TimePointPopupHandler host;
    final LineChartTimeCHH8 chart;

    ChartRefreshTask(TimePointPopupHandler host, LineChartTimeCHH8 chart) {
        this.host = host;
        this.chart = chart;
    }

    @Override
    public final void run() {
        chart.scrollToLatest();
    }
}
