/*
 * Runnable that the handler posts on the H8 space chart 200 ms after loading its labels and
 * values. When it runs, it scrolls that chart to its last valid point.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.view.LineChartSpaceCHH8;

final class SpaceChartDeferredRender implements Runnable {
    final FragmentRouteHandler handler;
    final LineChartSpaceCHH8 chart;
    SpaceChartDeferredRender(FragmentRouteHandler owner, LineChartSpaceCHH8 chartRef) {
        this.handler = owner;
        this.chart = chartRef;
    }
    @Override
    public final void run() {
        chart.scrollToLastValid();
    }
}
