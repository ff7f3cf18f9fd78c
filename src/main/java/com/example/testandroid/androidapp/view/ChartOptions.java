/*
 * Builder of flags for SkewTRenderer: all start false, each method sets one and returns the same
 * object for chaining, and nothing switches a flag back off.
 */
package com.example.testandroid.androidapp.view;

/**
 * Which layers SkewTRenderer draws on its grid; each with-call switches one on.
 */
final class ChartOptions {
    boolean showLegend;
    boolean showDryAdiabats;
    boolean showPressureLines;
    boolean showMixingRatio;
    boolean showIsotherms;
    boolean showMoistAdiabats;

    /**
     * Returns this, so calls chain, for example new ChartOptions().withLegend().withIsotherms().
     */
    ChartOptions withLegend() {
        showLegend = true;
        return this;
    }

    ChartOptions withDryAdiabats() {
        showDryAdiabats = true;
        return this;
    }

    ChartOptions withPressureLines() {
        showPressureLines = true;
        return this;
    }

    ChartOptions withMixingRatio() {
        showMixingRatio = true;
        return this;
    }

    ChartOptions withIsotherms() {
        showIsotherms = true;
        return this;
    }

    ChartOptions withMoistAdiabats() {
        showMoistAdiabats = true;
        return this;
    }
}
