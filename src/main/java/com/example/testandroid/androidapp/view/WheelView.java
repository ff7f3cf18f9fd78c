/*
 * Scroll view holding one vertical LinearLayout of fixed-height TextViews. setup must run first,
 * since it creates the container, row height, snap task and divider paint; setItems then pads the
 * list and refresh turns it into rows and selects the first real item. updateSelection recolours
 * the rows and reports the selected text. When the finger lifts, onTouchEvent records the scroll
 * position and posts snapTask, which shares lastScrollY, itemHeight and selectedIndex with this
 * view.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: a scrolling column of text rows that snaps to whole rows (WheelSnapTask) and
 * reports the row in the middle to its TextCallback. indexOffset empty rows pad both ends, so the
 * first and last items can reach the middle.
 */
public class WheelView extends ScrollView {
    /**
     * Blank rows at each end; it is also the padded index of the caller's first item.
     */
    int indexOffset = 2;
    int itemHeight;
    /**
     * Index into the padded items list, not the caller's list: 2 is the caller's first item.
     */
    int selectedIndex = 2;
    /**
     * Scroll position recorded when the finger lifts, for the posted snap task to read.
     */
    int lastScrollY;
    /**
     * Milliseconds between the finger lifting and the snap task running.
     */
    int snapDelay = 50;
    Runnable snapTask;
    int width;
    Paint dividerPaint;
    private LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private TextCallback listener;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setup() {
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        // Every row is 36 dp high in pixels: at density 2 that is 72 px.
        itemHeight = (int) (36 * getResources().getDisplayMetrics().density);
        snapTask = new WheelSnapTask(this);
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** The y of the lines above and below the middle row, where the selected item stands. */
    static int[] getDividerPositions(WheelView wheel) {
        // With indexOffset 2 and itemHeight 72 the lines are at y 144 and 216, around the third
        // visible row.
        return new int[]{wheel.itemHeight * wheel.indexOffset, wheel.itemHeight * (wheel.indexOffset + 1)};
    }

    /** The background (drawn fixed, not scrolled) marks the middle row with two lines. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        // width is stored before the DividerDrawable is made from this view, and a new drawable is
        // made on every size change.
        setBackground(new DividerDrawable(this));
    }

    /**
     * Only the list changes here; the rows on screen change at the next refresh.
     */
    public final void setItems(List<String> list) {
        items.clear();
        // With indexOffset 2, [a, b] becomes ["", "", a, b, "", ""].
        for (int i = 0; i < indexOffset; i++) items.add("");
        items.addAll(list);
        for (int i = 0; i < indexOffset; i++) items.add("");
    }

    public final void refresh() {
        container.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);
            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Back at the top, the middle row holds the first real item, so the selection resets to
        // indexOffset.
        selectedIndex = indexOffset;
        scrollTo(0, 0);
        updateSelection(this);
    }

    /** Also reports the item selected now, so a choice made without scrolling is the first item. */
    public final void setWheelListener(TextCallback listener) {
        this.listener = listener;
        updateSelection(this);
    }

    public final String getSelectedItem() {
        // setItems must come first, because the padded list is empty before it.
        return items.get(selectedIndex);
    }

    static void updateSelection(WheelView wheel) {
        for (int i = 0; i < wheel.container.getChildCount(); i++) {
            ((TextView) wheel.container.getChildAt(i)).setTextColor(i == wheel.selectedIndex ? Color.WHITE : Color.GRAY);
        }
        // Reported on every call, so the listener can hear the same item more than once.
        if (wheel.listener != null) wheel.listener.onText(wheel.getSelectedItem());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scroll view handles the drag or fling before the release is noted.
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            // Posted rather than run at once, so the snap task runs snapDelay ms later on the main
            // thread, after the scroll view has processed the lift.
            postDelayed(snapTask, snapDelay);
        }
        return handled;
    }
}
