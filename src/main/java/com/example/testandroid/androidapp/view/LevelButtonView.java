/*
 * Selectable tile: a rounded rectangle with a large centred text and a smaller sub-text below it.
 * Every colour comes in a normal and a selected variant, and setActive chooses which variant the
 * next onDraw uses. onMeasure stores the size in viewWidth and viewHeight, and onDraw relies on
 * them, so the view draws only after it has been measured.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.StyleableIds;

public class LevelButtonView extends View {
    //尺寸
    int viewWidth;
    int viewHeight;
    //是否被选择
    private boolean selected = false;

    private int textColor;
    private int selectedTextColor;
    private int subTextColor;
    private int selectedSubTextColor;
    private int backgroundColor;
    private int selectedBackgroundColor;

    private float textSize;
    private float subTextSize;
    private float cornerRadius;

    private String text;
    private String subText;

    private Paint paint;
    private RectF rect;

    public LevelButtonView(Context context) {
        this(context, null);
    }

    public LevelButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable indices 0–11 map to the background, text and sub-text colours (normal and
        // selected), the texts, the corner radius and the two text sizes. The dimension defaults
        // are raw pixels, not dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.LEVEL_BUTTON_VIEW);

        textColor = typedArray.getColor(2, Color.WHITE);
        selectedTextColor = typedArray.getColor(3, 0xFF1A1C22);
        subTextColor = typedArray.getColor(4, Color.WHITE);
        selectedSubTextColor = typedArray.getColor(5, 0xFF1A1C22);
        backgroundColor = typedArray.getColor(0, 0x33000000);
        selectedBackgroundColor = typedArray.getColor(1, Color.WHITE);
        textSize = typedArray.getDimension(9, 28);
        subTextSize = typedArray.getDimension(10, 16);
        cornerRadius = typedArray.getDimension(8, 10);
        text = typedArray.getString(6);
        subText = typedArray.getString(7);

        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        rect = new RectF();
    }

    /**
     * Only triggers a redraw, not a new measure, since the size does not depend on the state.
     */
    public final void setActive(boolean active) {
        selected = active;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (selected) {
            paint.setColor(selectedBackgroundColor);
        } else {
            paint.setColor(backgroundColor);
        }
        rect.set(0, 0, viewWidth, viewHeight);
        // The rectangle fills the measured size, so its corners are clipped only by cornerRadius.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setTextSize(textSize);
        if (selected) {
            paint.setColor(selectedTextColor);
        } else {
            paint.setColor(textColor);
        }
        if (text != null) {
            // The x is the horizontal centre because the paint is centre-aligned. The y is the
            // baseline, so the main text sits above the middle: in an 80 × 80 view its baseline is
            // at 40.
            canvas.drawText(text, viewWidth / 2, viewHeight / 2, paint);
        }

        paint.setTextSize(subTextSize);
        if (selected) {
            paint.setColor(selectedSubTextColor);
        } else {
            paint.setColor(subTextColor);
        }
        if (subText != null) {
            // The sub-text baseline is at four fifths of the height, which is row 64 in an 80 px
            // tall view.
            canvas.drawText(subText, viewWidth / 2, viewHeight * 4 / 5, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);

        if (wMode == MeasureSpec.EXACTLY) {
            viewWidth = maxWidth;
        } else {
            // Without an exact size, the view asks for 80 px, capped by the size the parent
            // offers when the parent sets a limit.
            viewWidth = wMode == MeasureSpec.UNSPECIFIED ? 80 : Math.min(80, maxWidth);
        }

        if (hMode == MeasureSpec.EXACTLY) {
            viewHeight = maxHeight;
        } else {
            viewHeight = hMode == MeasureSpec.UNSPECIFIED ? 80 : Math.min(80, maxHeight);
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
