/*
 * A vertical touch bar that draws a column of index labels, by default A to Z, each centered in an
 * equal-height slot, and reports the label under the finger to a listener. onMeasure records the
 * width, falls back to the default letters when no items are set, and divides the height by the
 * item count; onDraw and onTouchEvent both depend on that itemHeight. A touch is reported only
 * when the finger enters a new slot, and lifting the finger clears that memory.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class QuickIndexBar extends View{

    private static final String[] letters= new String[] {
            "A","B","C","D","E","F","G","H",
            "I","J","K","L","M","N","O","P",
            "Q","R","S","T","U","V","W","X",
            "Y","Z"
    };

    private LetterIndexCallback listener;
    /**
     * -1 means nothing has been reported since the last lift, so the first touch always reports.
     */
    private int lastIndex = -1;
    private float itemHeight;
    private Paint paint;
    private int viewWidth;
    private List<String> items;

    public QuickIndexBar(Context context) {
        this(context, (AttributeSet) null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.rgb(50, 113, 250));
        paint.setTextSize(26.0f);
    }

    /**
     * If the list given here is null, onMeasure substitutes the A to Z letters.
     */
    public QuickIndexBar(Context context, List<String> items) {
        this(context);
        this.items = items;
    }

    public final LetterIndexCallback getListener() {
        return listener;
    }

    public final void setListener(LetterIndexCallback listener) {
        this.listener = listener;
    }

    public final void setItems(List<String> items) {
        this.items = items;
        // itemHeight follows the new item count at the next measure.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Relies on onMeasure having already filled items and itemHeight.
        for (int i = 0; i < items.size(); i++) {
            String letter = items.get(i);
            float textWidth = paint.measureText(letter);
            float x = viewWidth * 0.5f - textWidth * 0.5f;

            // 以文字高度的一半作为偏移量，使文字在每格中垂直居中
            Rect bounds = new Rect();
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            float dy = bounds.height() * 0.5f;
            // Example: itemHeight 20 and text bounds 18 high put slot 2's baseline at 10 + 9 + 40
            // = 59.
            float y = itemHeight * 0.5f + dy + i * itemHeight;

            canvas.drawText(letter, x, y, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        if (items == null)
            items = Arrays.asList(letters);
        // Example: a measured height of 520 with the 26 default letters gives itemHeight 20.
        itemHeight = height * 1.0f / items.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Truncation maps y = 45 with itemHeight 20 to slot 2, and a y just above the top,
                // such as -5, also maps to slot 0.
                int index = (int) (event.getY() / itemHeight);
                if (index != lastIndex) {
                    // Slots outside the list are ignored and leave lastIndex unchanged.
                    if (index >= 0 && index < items.size()) {
                        String letter = items.get(index);
                        if (listener != null) {
                            listener.onLetterSelected(letter);
                        }

                        // Stored even without a listener, so moving within one slot does not
                        // report it again.
                        lastIndex = index;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing on lift lets the next touch on the same slot report again.
                lastIndex = -1;
                break;
            default:
                break;
        }

        // Consuming every event keeps the later MOVE and UP events of the gesture coming to this
        // view.
        return true;
    }

}
