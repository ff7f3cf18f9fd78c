package com.example.testandroid.androidapp.fragment.main;

import android.content.Context;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Sets tvContent's text from the entry passed to refreshContent; getXOffset and getYOffset return offsets derived from
 * this view's own size.
 */
public final class ValueMarkerView extends com.github.mikephil.charting.components.MarkerView {

    private DecimalFormat valueFormat = new DecimalFormat("##0");
    private TextView contentView;
    final PointStaticalragmentIcone owner;
    public ValueMarkerView(PointStaticalragmentIcone icone, Context ctx) {
        super(ctx, R.layout.custom_marker_view);
        owner = icone;
        contentView = (TextView) this.findViewById(R.id.tvContent);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // CandleEntry extends Entry, so it must be tested before the general branch or candle
        // entries would take the e.getY() path.
        if (e instanceof CandleEntry) {
            CandleEntry ce = ((CandleEntry) e);
            contentView.setText("" + com.github.mikephil.charting.utils.Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            contentView.setText("" + com.github.mikephil.charting.utils.Utils.formatNumber(e.getY(), 0, true));
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // Minus half the width, using integer division: a 121-pixel-wide view gives -60.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Minus the full height: an 80-pixel-tall view gives -80.
        return -getHeight();
    }
}
