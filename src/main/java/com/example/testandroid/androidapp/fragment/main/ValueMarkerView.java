package com.example.testandroid.androidapp.fragment.main;

import android.content.Context;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Sets tvContent's text from the entry passed to a(Entry); a() and b() return offsets derived from
 * this view's own size.
 */
public final class ValueMarkerView extends com.github.mikephil.charting.c.m {

    private DecimalFormat valueFormat = new DecimalFormat("##0");
    private TextView contentView;
    final PointStaticalragmentIcone owner;
    public ValueMarkerView(PointStaticalragmentIcone icone, Context ctx) {
        super(ctx);
        owner = icone;
        contentView = (TextView) this.findViewById(R.id.tvContent);
    }


    @Override
    public void a(Entry e) {
        // CandleEntry extends Entry, so it must be tested before the general branch or candle
        // entries would take the e.b() path.
        if (e instanceof CandleEntry) {
            CandleEntry ce = ((CandleEntry) e);
            contentView.setText("" + com.github.mikephil.charting.i.k.b(ce.a()));
        } else {
            contentView.setText("" + com.github.mikephil.charting.i.k.b(e.b()));
        }
    }

    @Override
    public int a() {
        // Minus half the width, using integer division: a 121-pixel-wide view gives -60.
        return -(getWidth() / 2);
    }

    @Override
    public int b() {
        // Minus the full height: an 80-pixel-tall view gives -80.
        return -getHeight();
    }
}
