/*
 * Builds square weather marker bitmaps of a given pixel size. drawCompact lays text and icons from
 * the marker data into five columns and seven rows. drawFull puts a fixed cloud icon in the centre
 * with up to three texts around it. When the data carries a tick value and rotation, both methods
 * finish by drawing a marked staff rotated about the centre. Resource icons are scaled into small
 * black silhouettes by scaleIcon and strings are rendered into their own bitmaps by
 * createTextIcon; each returns an IconBitmap whose size the caller uses to align it in a grid
 * cell. Icon ids come from WeatherIconUtils and CloudUtils, and -1 means no icon.
 */
package com.example.testandroid.androidapp.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.CloudUtils;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;

/**
 * Draws weather marker bitmaps on a grid of unit-wide columns and rowHeight-tall rows. drawFull
 * reassigns unit, rowHeight and textSize, and drawCompact sets its own grid values again before
 * drawing, so the two can be called in any order on the same instance.
 */
public final class WeatherIconRenderer {
    private Activity activity;
    /**
     * Set equal to size everywhere in this class, so every bitmap produced here is square.
     */
    private int bitmapHeight;
    private int size = 200; // 整个图标的大小（宽高是固定值）
    /**
     * Column width in pixels. Integer division happens before widening, so size 200 gives 40 in
     * drawCompact and 100 in drawFull.
     */
    private float unit;
    private float rowHeight;
    private int textSize;
    private int iconSize;

    public WeatherIconRenderer(Activity activity, int size) {
        this.activity = activity;
        this.size = size;
        bitmapHeight = this.size;
        // With size 200 these give unit 40, rowHeight 28, textSize 22 and iconSize 20, the same
        // grid that drawCompact sets again.
        unit = this.size / 5;
        rowHeight = bitmapHeight / 7;
        textSize = bitmapHeight / 9;
        // Assigned only here, so every scaled icon is a size/10 square in both drawing modes.
        iconSize = this.size / 10;
    }

    /**
     * 该方法用于绘制表盘指针，绘制的是三角或者线
     */
    private Bitmap drawTicks(int value) {
        // Values above 72 are capped. The loops then spend the value greedily: a filled triangle
        // for each 50, an outlined triangle for each 20, a full stroke for each 4 and a half
        // stroke for each 2, and a remainder of 1 is dropped. Example: 72 gives one filled
        // triangle, one outline and one half stroke; 30 gives one outline, two full strokes and
        // one half stroke.
        value = value > 72 ? 72 : value;
        Bitmap pointerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas pointerCanvas = new Canvas(pointerBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        // 画中间那一根线
        float lineStartX = size / 2;
        float lineStartY = lineStartX;
        float lineLength = lineStartX * 0.9f;
        float lineBottomEndY = lineStartX - 0.8f * lineLength;
        float featherLength = 0.2f * lineLength;
        float featherDx = featherLength * 0.86f;
        float featherDy = featherLength * 0.5f;
        pointerCanvas.drawLine(lineStartX, lineStartY, lineStartX, lineBottomEndY, paint);
        // 根据刻度的实际大小取值来画指针
        while (value >= 50) {
            // The paint is still in its default fill style here, so this open path is filled as a
            // solid triangle. Each triangle uses 0.1 of the length plus a 0.05 gap, which is 9
            // plus 4.5 pixels for size 200.
            Path path = new Path();
            path.moveTo(lineStartX, lineBottomEndY);
            float featherEndY = (float) (lineBottomEndY + lineLength * 0.1);
            path.lineTo(lineStartX, featherEndY);
            path.lineTo(lineStartX + featherDx, featherEndY - featherDy);
            pointerCanvas.drawPath(path, paint);
            lineBottomEndY = (float) (featherEndY + lineLength * 0.05);
            if (value < 20) {
                lineBottomEndY = (float) (lineBottomEndY + lineLength * 0.05);
            }
            value -= 50;
        }
        // Switching to stroke makes the 20-step triangles outlines, and path.close draws the third
        // side that filling had closed implicitly.
        paint.setStyle(Paint.Style.STROKE);
        while (value >= 20) {
            Path path = new Path();
            path.moveTo(lineStartX, lineBottomEndY);
            float featherEndY = (float) (lineBottomEndY + lineLength * 0.1);
            path.lineTo(lineStartX, featherEndY);
            path.lineTo(lineStartX + featherDx, featherEndY - featherDy);
            path.close();
            pointerCanvas.drawPath(path, paint);
            lineBottomEndY = (float) (featherEndY + lineLength * 0.05);
            if (value < 20) {
                lineBottomEndY = (float) (lineBottomEndY + lineLength * 0.05);
            }
            value -= 20;
        }
        // Full and half strokes are spaced 0.1 of the length apart; a half stroke reaches half as
        // far in both directions.
        while (value >= 4) {
            pointerCanvas.drawLine(lineStartX, lineBottomEndY, lineStartX + featherDx, lineBottomEndY - featherDy, paint);
            lineBottomEndY = (float) (lineBottomEndY + lineLength * 0.1);
            value -= 4;
        }
        while (value >= 2) {
            pointerCanvas.drawLine(lineStartX, lineBottomEndY, featherDx / 2f + lineStartX, lineBottomEndY - featherDy / 2f, paint);
            lineBottomEndY = (float) (lineBottomEndY + lineLength * 0.1);
            value -= 2;
        }
        return pointerBitmap;
    }

    /**
     * 缩放图标
     */
    private IconBitmap scaleIcon(Bitmap srcBitmap) {
        // Scales the source to an iconSize square with separate x and y factors, so the aspect
        // ratio is not kept. For example, a 64×48 source at iconSize 20 scales by 0.3125 and about
        // 0.417.
        Bitmap iconBitmap = Bitmap.createBitmap((int) iconSize, (int) iconSize, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(iconBitmap);
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int orgWidth = srcBitmap.getWidth();
        int orgHeight = srcBitmap.getHeight();
        int newWidth = (int) iconSize;
        int newHeight = (int) iconSize;
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / (float) orgWidth, (float) newHeight / (float) orgHeight);
        iconCanvas.drawBitmap(srcBitmap, matrix, iconPaint);
        // Drawing a rectangle in SRC_IN mode with the paint's default black keeps only the icon's
        // alpha and paints every visible pixel black. The rectangle is size/5, at least twice
        // iconSize, so it covers the whole icon.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        iconPaint.setXfermode(xfermode);
        iconCanvas.drawRect(0, 0, (int) (size / 5), (int) (size / 5), iconPaint);
        return new IconBitmap(this, iconBitmap, iconSize, iconSize);
    }

    /**
     * 生成一个绘制文本的Bitmap对象
     */
    private IconBitmap createTextIcon(String text) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize((int) textSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // The bitmap is the measured text width plus 2 pixels wide and exactly textSize tall,
        // whatever the font's real line height.
        int textWidth = bounds.width() + 2;
        Bitmap textBitmap = Bitmap.createBitmap(textWidth, textSize, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        int baseX = 0;
        // fmi.top is negative and fmi.bottom positive, so this baseline puts the midpoint of top
        // and bottom at textSize/2 and centres the text vertically; the text starts at x 0.
        int baseY = (textSize - fmi.bottom - fmi.top) / 2;
        textCanvas.drawText(text, baseX, baseY, textPaint);
        return new IconBitmap(this, textBitmap, textWidth, textSize);
    }

    /**
     * 缩略绘制
     */
    public final Bitmap drawCompact(WeatherMarkerData data) {
        // For size 200 this gives 40-pixel columns and 28-pixel rows. Every item below is centred
        // vertically in its row by half of rowHeight minus its height.
        bitmapHeight = size;
        unit = size / 5;
        rowHeight = bitmapHeight / 7;
        textSize = bitmapHeight / 9;
        Bitmap bitmap = null;
        // Any exception inside this block, such as a code string that parseInt rejects, is
        // swallowed. Drawing stops at that point and the partly drawn bitmap is returned, or null
        // if the bitmap itself could not be created.
        try {
            bitmap = Bitmap.createBitmap(size, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas iconCanvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // Column one items are right-aligned to x = 2*unit: baseX is unit minus the width,
            // then shifted by one unit. firstText sits in row 2, the first icon in row 3,
            // secondText in row 4 and thirdText in row 5.
            if (data.firstText != null) {
                IconBitmap iconBitmap = createTextIcon(data.firstText);
                float baseX = unit - iconBitmap.width;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit, baseY + rowHeight * 2, paint);
            }

            if (data.firstIconCode != null) {
                // A lookup result of -1 means there is no icon for this code, so the item is
                // skipped and drawing continues.
                int id = WeatherIconUtils.getIconResId(Integer.parseInt(data.firstIconCode));
                if (id != -1) {
                    Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), id);
                    IconBitmap iconBitmap = scaleIcon(srcBitmap);
                    float baseX = unit - iconBitmap.width;
                    float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                    iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit, baseY + rowHeight * 3, paint);
                }
            }

            if (data.secondText != null) {
                IconBitmap iconBitmap = createTextIcon(data.secondText);
                float baseX = unit - iconBitmap.width;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit, baseY + rowHeight * 4, paint);
            }

            if (data.thirdText != null) {
                IconBitmap iconBitmap = createTextIcon(data.thirdText);
                float baseX = unit - iconBitmap.width;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit, baseY + rowHeight * 5, paint);
            }

            // Column two, from 2*unit to 3*unit, centres items horizontally: four cloud icons in
            // rows 1 to 4, each through its own CloudUtils lookup, then fourthText and fifthText
            // in rows 5 and 6. A 20-pixel icon with unit 40 starts at x 90.
            if (data.cloudCodeA != null) {
                int id = CloudUtils.getCloudLow(Integer.parseInt(data.cloudCodeA));
                if (id != -1) {
                    Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), id);
                    IconBitmap iconBitmap = scaleIcon(srcBitmap);
                    float baseX = (unit - iconBitmap.width) * 0.5f;
                    float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                    iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 2, baseY + rowHeight * 1, paint);
                }
            }

            if (data.cloudCodeB != null) {
                int id = CloudUtils.getCloudMid(Integer.parseInt(data.cloudCodeB));
                if (id != -1) {
                    Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), id);
                    IconBitmap iconBitmap = scaleIcon(srcBitmap);
                    float baseX = (unit - iconBitmap.width) * 0.5f;
                    float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                    iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 2, baseY + rowHeight * 2, paint);
                }
            }

            if (data.cloudCodeC != null) {
                int id = CloudUtils.getCloudHigh(Integer.parseInt(data.cloudCodeC));
                if (id != -1) {
                    Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), id);
                    IconBitmap iconBitmap = scaleIcon(srcBitmap);
                    float baseX = (unit - iconBitmap.width) * 0.5f;
                    float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                    iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 2, baseY + rowHeight * 3, paint);
                }
            }

            if (data.cloudCodeD != null) {
                int id = CloudUtils.getCloudTop(Integer.parseInt(data.cloudCodeD));
                if (id != -1) {
                    Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), id);
                    IconBitmap iconBitmap = scaleIcon(srcBitmap);
                    float baseX = (unit - iconBitmap.width) * 0.5f;
                    float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                    iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 2, baseY + rowHeight * 4, paint);
                }
            }

            if (data.fourthText != null) {
                IconBitmap iconBitmap = createTextIcon(data.fourthText);
                float baseX = (unit - iconBitmap.width) * 0.5f;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 2, baseY + rowHeight * 5, paint);
            }

            if (data.fifthText != null) {
                IconBitmap iconBitmap = createTextIcon(data.fifthText);
                float baseX = (unit - iconBitmap.width) * 0.5f;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 2, baseY + rowHeight * 6, paint);
            }

            if (data.temperatureText != null) {
                String temperature = data.temperatureText;
                // Dots are removed and only the last three characters kept: "25.4" becomes "254",
                // "-3.2" becomes "-32" and "-12.5" becomes "125". A string shorter than three
                // characters after removal throws, and the catch ends the drawing.
                temperature = temperature.replace(".", "");
                temperature = temperature.substring(temperature.length() - 3, temperature.length());
                IconBitmap iconBitmap = createTextIcon(temperature);
                float baseX = (unit - iconBitmap.width) * 0.5f;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                // Placed in column three, row 2, centred horizontally.
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 3, baseY + rowHeight * 2, paint);
            }

            if (data.secondaryText != null) {
                IconBitmap iconBitmap = createTextIcon(data.secondaryText.replace(".", ""));
                float baseX = (unit - iconBitmap.width) * 0.5f;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 3, baseY + rowHeight * 3, paint);
            }

            // iconCodeM and iconCodeN share column three, row 4. M's left edge is at 3*unit and
            // N's right edge at 4*unit, so with size 200 each 20-pixel icon fills half of the
            // 40-pixel column.
            if (data.iconCodeM != null) {
                int id = WeatherIconUtils.getIconResId(Integer.parseInt(data.iconCodeM));
                if (id != -1) {
                    Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), id);
                    IconBitmap iconBitmap = scaleIcon(srcBitmap);
                    float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                    iconCanvas.drawBitmap(iconBitmap.bitmap, unit * 3, baseY + rowHeight * 4, paint);
                }
            }

            if (data.iconCodeN != null) {
                int id = WeatherIconUtils.getIconResId(Integer.parseInt(data.iconCodeN));
                if (id != -1) {
                    Bitmap srcBitmap = BitmapFactory.decodeResource(activity.getResources(), id);
                    IconBitmap iconBitmap = scaleIcon(srcBitmap);
                    float baseX = unit - iconBitmap.width;
                    float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                    iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 3, baseY + rowHeight * 4, paint);
                }
            }

            if (data.textO != null) {
                IconBitmap iconBitmap = createTextIcon(data.textO);
                float baseX = (unit - iconBitmap.width) * 0.5f;
                float baseY = (rowHeight - (iconBitmap.height)) * 0.5f;
                iconCanvas.drawBitmap(iconBitmap.bitmap, baseX + unit * 3, baseY + rowHeight * 5, paint);
            }

            // Both strings must be present, and each is rounded from a decimal value. Translating
            // to the centre, rotating and translating back turns the canvas about the bitmap
            // centre. Rotation is clockwise in degrees, so 90 turns the upward staff to point
            // right.
            if (data.tickValue != null && data.rotationDegrees != null) {
                int value = Math.round(Float.parseFloat(data.tickValue));
                int rotation = Math.round(Float.parseFloat(data.rotationDegrees));
                iconCanvas.translate(size / 2, bitmapHeight / 2);
                iconCanvas.rotate(rotation);
                iconCanvas.translate(-size / 2, -bitmapHeight / 2);
                Bitmap newBitmap = drawTicks(value);
                iconCanvas.drawBitmap(newBitmap, 0, 0, paint);
            }
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * 全方位绘制
     */
    public final Bitmap drawFull(WeatherMarkerData data) {
        // Switches to two columns and four rows with larger text; drawCompact sets its own
        // values again.
        bitmapHeight = size;

        // For size 200 these give textSize 28, unit 100 and rowHeight 50, so the centre line is at
        // x 100.
        textSize = bitmapHeight / 7;
        unit = size / 2;
        rowHeight = bitmapHeight / 4;

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(size, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas iconCanvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // The cloud icon comes first and does not depend on the data, centred at x and y 90
            // for a 20-pixel icon in a 200 bitmap. Its width then sets the gap between the centre
            // line and the texts.
            Bitmap cloud = BitmapFactory.decodeResource(activity.getResources(), R.drawable.cloud_0);
            IconBitmap iconBitmap = scaleIcon(cloud);
            float baseX = (size - iconBitmap.width) * 0.5f;
            float baseY = (bitmapHeight - (iconBitmap.height)) * 0.5f;
            iconCanvas.drawBitmap(iconBitmap.bitmap, baseX, baseY, paint);

            if (data.firstText != null) {
                IconBitmap iconText = createTextIcon(data.firstText);
                // firstText and thirdText are right-aligned one icon width left of the centre
                // line, ending at x 80 for size 200. firstText is centred in the row from y 50 to
                // 100, and thirdText in the row that starts at y 100.
                float baseX1 = unit - iconText.width - iconBitmap.width;
                float baseY1 = rowHeight + (rowHeight - (iconText.height)) * 0.5f;
                iconCanvas.drawBitmap(iconText.bitmap, baseX1, baseY1, paint);
            }

            if (data.thirdText != null) {
                IconBitmap iconText = createTextIcon(data.thirdText);
                float baseX1 = unit - iconText.width - iconBitmap.width;
                float baseY1 = (bitmapHeight / 2) + (rowHeight - (iconText.height)) * 0.5f;
                iconCanvas.drawBitmap(iconText.bitmap, baseX1, baseY1, paint);
            }

            if (data.centerText != null) {
                IconBitmap iconText = createTextIcon(data.centerText);
                float x = unit;
                // centerText starts one icon width right of the centre line, at x 120 for size
                // 200, in the same row as firstText.
                float baseX1 = (x) + iconBitmap.width;
                float baseY1 = rowHeight + (rowHeight - (iconText.height)) * 0.5f;
                iconCanvas.drawBitmap(iconText.bitmap, baseX1, baseY1, paint);
            }

            // Uses the same centred rotation as drawCompact. The staff is drawn last, so it lies
            // over the texts; any exception is swallowed as in drawCompact.
            if (data.tickValue != null && data.rotationDegrees != null) {
                int value = Math.round(Float.parseFloat(data.tickValue));
                int rotation = Math.round(Float.parseFloat(data.rotationDegrees));
                iconCanvas.translate(size / 2, bitmapHeight / 2);
                iconCanvas.rotate(rotation);
                iconCanvas.translate(-size / 2, -bitmapHeight / 2);
                Bitmap newBitmap = drawTicks(value);
                iconCanvas.drawBitmap(newBitmap, 0, 0, paint);
            }
        } catch (Exception e) {

        }

        return bitmap;
    }
}
