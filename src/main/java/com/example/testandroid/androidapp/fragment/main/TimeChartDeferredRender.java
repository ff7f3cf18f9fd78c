/*
 * Runnable that the handler posts on the H8 time chart 200 ms after loading its labels and values.
 * When it runs, it scrolls that chart to its latest point.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.view.LineChartTimeCHH8;

final class TimeChartDeferredRender implements Runnable {
    final FragmentRouteHandler handler;
    final LineChartTimeCHH8 chart;
    TimeChartDeferredRender(FragmentRouteHandler owner, LineChartTimeCHH8 chartRef) {
        this.handler = owner;
        this.chart = chartRef;
    }
    @Override
    public final void run() {
        chart.scrollToLatest();
    }
}
