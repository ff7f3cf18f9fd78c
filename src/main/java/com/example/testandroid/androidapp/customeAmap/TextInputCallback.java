/*
 * Handles the buttons of the text dialog that TextMarkerTool opens: cancel dismisses it, and
 * confirmed text is drawn into a bitmap that is added as a marker at the owner's pendingPosition.
 * It reads the owner's context, inputDialog and pendingPosition fields directly, so the owner must
 * set them before the dialog can call back.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.example.testandroid.androidapp.dialog.InputDialogCallback;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class TextInputCallback implements InputDialogCallback {
    final TextMarkerTool owner;

    TextInputCallback(final TextMarkerTool owner) {
        this.owner = owner;
    }

    @Override
    public final void	onCancel() {
        owner.inputDialog.dismiss();
    }

    @Override
    public final void	onTextConfirmed(String text) {
        // Null or empty text shows a toast and leaves the dialog open for another try.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(owner.context, "内容不能为空");
        } else {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setTextSize(40);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Width is the measured text plus 10 px; the height is a fixed 60 px with the baseline
            // at 45, which fits 40 px text.
            int bmpWidth = (int) textPaint.measureText(text) + 10;
            Bitmap bmp = Bitmap.createBitmap(bmpWidth, 60,
                    Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bmp);
            textPaint.setColor(Color.BLACK);
            // With centre alignment, x is the middle of the bitmap, e.g. text measuring 100 px
            // gives a 110 px bitmap drawn at x = 55.
            canvas.drawText(text, bmpWidth / 2, 45, textPaint);
            if (bmp != null)
                owner.addBitmapMarker(bmp, owner.pendingPosition);
            owner.inputDialog.dismiss();
        }
    }
}
