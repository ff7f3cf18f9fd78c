/*
 * Draws a compass-style dial sized by the view's height: a 30-degree wedge in sweepColor starting
 * at startAngle with a white outline, a dark outer ring, a small centre disc, a text label inside
 * the wedge, two crossing lines, and the letters N, S, W and E. updateDisplay changes the wedge
 * angle, the label and the colour, then requests a redraw. onSizeChanged keeps width, height and
 * radius current, and radius only sets the length of the crossing lines.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleRouseView extends View{

    private Paint fillPaint;
    private Paint textPaint;

    private Map<String, Integer> counts = new HashMap<>();
    private List<Integer> values = new ArrayList<>();
    private int width;
    private int height;
    /**
     * onSizeChanged replaces this with half of the smaller side.
     */
    private int radius = 200;

    private float startAngle = -15;
    private String centerText;
    private String sweepColor = "#8FDF4A";
    /**
     * Holds a reference to this view; onDraw passes it a radius and an angle, then reads back the
     * text position.
     */
    private CirclePointCalculator positioner = new CirclePointCalculator(this);

    public CircleRouseView(Context context) {
        super(context);
        initPaints();
    }

    public CircleRouseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleRouseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(0xFFFF0000);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setStrokeWidth(dpToPx(1));

        textPaint = new Paint();
        textPaint.setColor(0xFFFF0000);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int dpToPx(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    /**
     * colorIn must be a string that Color.parseColor accepts, such as "#8FDF4A"; otherwise onDraw
     * throws IllegalArgumentException.
     */
    public final void updateDisplay(float startAngleIn, String centerTextIn, String colorIn) {
        startAngle = startAngleIn;
        centerText = centerTextIn;
        sweepColor = colorIn;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(0xffff0000);

        // The bounds are a height-by-height square at the top left, so the dial fills the height
        // and leaves any extra width empty.
        RectF mRectF = new RectF(0, 0, height,
                height);
        fillPaint.setColor(Color.parseColor(sweepColor));
        // Angles run clockwise from the positive x axis, so the filled wedge spans startAngle to
        // startAngle + 30.
        canvas.drawArc(mRectF, startAngle, 30, true, fillPaint);

        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(dpToPx(2));
        // The white outline spans 33 degrees, 3 degrees more on its clockwise side than the filled
        // wedge.
        canvas.drawArc(mRectF, startAngle, 33, true, fillPaint);

        fillPaint.setColor(Color.parseColor(sweepColor));
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(Color.parseColor("#8FDF4A"));
        fillPaint.setStyle(Paint.Style.STROKE);
        int blue = Color.parseColor("#18384F");
        fillPaint.setColor(blue);
        // The ring is inset 2dp so that its stroke stays inside the view.
        canvas.drawCircle(height / 2, height / 2, height / 2 - dpToPx(2), fillPaint);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#EDEAE3"));
        canvas.drawCircle(height / 2, height / 2, height / 8, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.GRAY);
        canvas.drawCircle(height / 2, height / 2, height / 8, fillPaint);

        // Moves the origin to the dial centre, so the coordinates that follow are relative to it.
        canvas.translate(height / 2, height / 2);
        fillPaint.setColor(Color.parseColor("#2e4658"));
        fillPaint.setStrokeWidth(1);
        fillPaint.setTextSize(dpToPx(10));

        float textAngle = startAngle;
        // startAngle + 15 is the middle of the 30-degree wedge, and height / 6 lies just outside
        // the centre disc, whose radius is height / 8.
        positioner.setPolar(height / 6, textAngle + 15);
        canvas.drawText(centerText + "", positioner.getX(), positioner.getY(), fillPaint);


        fillPaint.setColor(Color.parseColor("#DCDBD6"));
        fillPaint.setTextSize(10);
        // A vertical line through the centre, 20dp short of radius at each end; after rotate(90),
        // the same call draws the horizontal line.
        canvas.drawLine(0, -radius + dpToPx(20), 0, radius - dpToPx(20), fillPaint);
        canvas.rotate(90);
        canvas.drawLine(0, -radius + dpToPx(20), 0, radius - dpToPx(20), fillPaint);


        // restore removes the translation and rotation, and a fresh save and translate give an
        // unrotated frame for the letters.
        canvas.restore();  //恢复画布
        canvas.save();
        canvas.translate(height / 2, height / 2);
        textPaint.setTextSize(dpToPx(12));
        // textPaint centres each letter horizontally on its x. N is drawn in red, and the black
        // set after it applies to S, W and E.
        canvas.drawText("N", 0, -height / 2 + dpToPx(20), textPaint);
        textPaint.setColor(Color.BLACK);
        canvas.drawText("S", 0, height / 2 - dpToPx(7), textPaint);
        canvas.drawText("W", -height / 2 + dpToPx(15), dpToPx(5), textPaint);
        canvas.drawText("E", height / 2 - dpToPx(15), dpToPx(5), textPaint);
        canvas.translate(0, 0);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#EDEAE3"));
        // The centre disc is painted again, over the crossing lines.
        canvas.drawCircle(0, 0, height / 8, fillPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        height = h;
        // Example: a 400x300 view gives a radius of 150.
        if (width > height) {
            radius = height / 2;
        } else {
            radius = width / 2;
        }
    }
}
