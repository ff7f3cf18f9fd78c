/*
 * Draws a horizontal legend made of a title, two axis lines and a row of equal-width coloured
 * bars. Each bar is labelled with a string from setStringData or with an integer from setIntData.
 * The setters store the arrays, set the mode flags and request a redraw, and onSizeChanged turns
 * the view size into plot edges. onDraw reads both and picks a label layout from the flags. The
 * bar count is always taken from the colors array, so every label array is indexed by bar
 * position.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.utils.DisplayUtils;

public class SignFixValueView extends View {

    /**
     * One Paint is shared by every drawing step and reconfigured (colour, text size, alignment)
     * before each use, so each step must set what it needs rather than rely on an earlier step.
     */
    Paint paint;
    Context context;
    int width, height;
    //颜色
    int[] colors;
    //值
    float[] values;
    /**
     * Integer labels from setIntData. drawValueBars reads count + 1 entries (one per bar
     * boundary), while drawCenteredLabels reads count entries.
     */
    int[] labels;
    String[] stringLabels;
    //标题
    String title;
    //左边界，右边界
    float leftEdge, rightEdge;
    //上边界，下边界
    float topEdge, bottomEdge;

    /**
     * Recomputed at the start of every drawing routine from the current edges and count, so it
     * always matches the latest size and data.
     */
    int barWidth;
    int count;


    /**
     * setStringData sets this and setIntData clears it, so onDraw takes the branch of the
     * setter called last.
     */
    boolean stringMode = false;
    /**
     * Together with stringMode, these two flags choose which label layout onDraw uses.
     */
    boolean showStringLabels = false;
    boolean showIntLabels = false;

    public SignFixValueView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public SignFixValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public SignFixValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    /**
     * The fill style makes drawRect paint solid bars, and anti-aliasing smooths text and bar
     * edges.
     */
    private void initPaint(){
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * 设置 值 & 图例
     */
    public final void setIntData(int[] colors, int[] labels, String title){
        this.colors = colors;
        this.title = title;
        this.labels = labels;
        showStringLabels = false;
        showIntLabels = true;
        stringMode = false;
        // count sets both the bar loop length and the divisor of barWidth, so colors must hold at
        // least one entry before the next draw.
        count = colors.length;
        invalidate();
    }

    /**
     * 设置 文字标识 & 图例
     */
    public final void setStringData(int[] colors, String[] labels, String title){
        this.colors = colors;
        this.title = title;
        this.stringLabels = labels;
        showStringLabels = true;
        showIntLabels = false;
        stringMode = true;
        count = colors.length;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing is drawn until a setter has supplied both a title and colors.
        if(title!=null&&colors!=null) {
            paint.setColor(Color.WHITE);
            // The 16sp size applies to the title; the axis lines drawn next use the same white
            // paint.
            paint.setTextSize(com.example.testandroid.androidapp.utils.DisplayUtils.spToPx(context, 16.0F));
            //X      横向坐标
            canvas.drawLine(width * 0.1f, height * 0.8f, width * 0.95f, height * 0.8f, paint);

            //Y      纵向坐标
            canvas.drawLine(width * 0.1f, height * 0.4f, width * 0.1f, height * 0.8f, paint);

            if (stringMode) {
                if (showStringLabels) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    if (title != null) {
                        canvas.drawText(title, width * 0.025f, height * 0.22f, paint);
                    }

                    // The cast applies to the span before the integer division. For example, width
                    // 1000 gives edges 100 and 900, and three bars give 800 / 3 = 266 px, so the
                    // last bar ends at 898.
                    barWidth = (int) (rightEdge - leftEdge) / count;
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(DisplayUtils.spToPx(context, 12.0F));
                    for (int i = 0; i < count; i++) {
                        paint.setColor(colors[i]);
                        canvas.drawRect(leftEdge + barWidth * i, topEdge, leftEdge + barWidth * (i + 1), bottomEdge, paint);
                        paint.setColor(Color.WHITE);
                        // Null arrays and empty strings draw no label. Each label is centred under
                        // its bar at 92% of the height.
                        if (stringLabels != null && !"".equals(stringLabels[i]))
                            canvas.drawText(stringLabels[i], leftEdge + barWidth * i + barWidth / 2, height * 0.92f, paint);
                    }
                }
            } else {
                // With neither label flag set, the numbers come from values and sit on the bar
                // boundaries. The final entry, values[count], is drawn at rightEdge, so values
                // needs count + 1 entries.
                if (!showStringLabels && !showIntLabels) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    if (title != null) {
                        canvas.drawText(title, width * 0.025f, height * 0.22f, paint);
                    }

                    barWidth = (int) (rightEdge - leftEdge) / count;
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(DisplayUtils.spToPx(context, 12.0F));
                    for (int i = 0; i < count; i++) {
                        paint.setColor(colors[i]);
                        canvas.drawRect(leftEdge + barWidth * i, topEdge, leftEdge + barWidth * (i + 1), bottomEdge, paint);
                        paint.setColor(Color.WHITE);
                        // An entry equal to -9999 is skipped, leaving that boundary unlabelled.
                        if (values != null && values[i] != -9999) {
                            canvas.drawText("" + values[i], leftEdge + barWidth * i, height * 0.9f, paint);
                        }
                    }
                    paint.setColor(Color.WHITE);
                    if (values != null && values[count] != -9999)
                        canvas.drawText("" + values[count], rightEdge, height * 0.9f, paint);
                } else if (showStringLabels && showIntLabels) {
                    // Both flags set: integer labels are centred under each bar.
                    drawCenteredLabels(canvas);
                } else if (!showStringLabels && showIntLabels) {
                    // Only the integer flag set, which is the state setIntData leaves: integer
                    // labels are drawn on the bar boundaries.
                    drawValueBars(canvas);
                }
            }
        }
    }

    /**
     * Draws the title and bars, then writes labels[i] centred under bar i. Entries equal to -9999
     * are skipped, and only the first count entries are read.
     */
    private void drawCenteredLabels(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        if (title != null) {
            canvas.drawText(title, width * 0.025f, height * 0.22f, paint);
        }

        barWidth = (int) (rightEdge - leftEdge) / count;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.spToPx(context, 12.0F));
        for (int i = 0; i < count; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(leftEdge + barWidth * i, topEdge, leftEdge + barWidth * (i + 1), bottomEdge, paint);
            paint.setColor(Color.WHITE);
            if (labels != null && labels[i] != -9999) {
                canvas.drawText("" + labels[i], leftEdge + barWidth * i+barWidth/2, height * 0.9f, paint);
            }
        }
    }

    /**
     * Labels mark boundaries rather than bars. For example, width 1000 with three colors puts
     * labels[0..2] at x = 100, 366 and 632 and labels[3] at rightEdge 900, so labels must hold
     * count + 1 entries.
     */
    private void drawValueBars(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        if (title != null) {
            canvas.drawText(title, width * 0.025f, height * 0.22f, paint);
        }

        barWidth = (int) (rightEdge - leftEdge) / count;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.spToPx(context, 12.0F));
        for (int i = 0; i < count; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(leftEdge + barWidth * i, topEdge, leftEdge + barWidth * (i + 1), bottomEdge, paint);
            paint.setColor(Color.WHITE);
            if (labels != null && labels[i] != -9999) {
                canvas.drawText("" + labels[i], leftEdge + barWidth * i, height * 0.9f, paint);
            }
        }
        paint.setColor(Color.WHITE);
        if (labels != null && labels[count] != -9999)
            canvas.drawText("" + labels[count], rightEdge, height * 0.9f, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height=h;
        width=w;
        leftEdge = width * 0.1f;
        rightEdge = width * 0.9f;
        topEdge = height * 0.5f;
        bottomEdge = height * 0.8f;
    }
}
