/*
 * Shows a dialog with a text field and two buttons, and renders text into a small labelled bitmap.
 * onCreateView inflates and binds the views and sets the title. onActivityCreated runs afterwards
 * and attaches DismissClickListener to the negative button and HandleTextClickListener to the
 * positive one; both listeners read this fragment's package-visible fields.
 */
package com.example.testandroid.androidapp.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;

/**
 * 绘制文字弹窗
 */
public class CustomDialogFragment extends DialogFragment {

  @BindView(R.id.positiveButton) TextView btnPos;
  @BindView(R.id.negativeButton) TextView btnNeg;
  @BindView(R.id.et_handle_text) EditText etHandleText;
  @BindView(R.id.title) TextView tvTitle;
  /**
   * Checked by HandleTextClickListener, which dismisses only when this is non-null; nothing in
   * this class assigns it.
   */
  HandleTextCallback callback;

  public static Bitmap createTextBitmap(String text) {

    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setTypeface(Typeface.DEFAULT_BOLD);
    mPaint.setTextSize(36);
    mPaint.setTextAlign(Paint.Align.CENTER);

    // The cast truncates before the padding is added, so a text measuring 100.7 px gives a width
    // of 110, and empty text gives 10.
    int width = (int) mPaint.measureText(text) + 10;// 文字宽度
    int height = 50;// 文字高度

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
    Canvas canvas = new Canvas(bitmap);

    mPaint.setColor(Color.RED);

    RectF rect = new RectF();
    rect.set(0, 0, width, height);
    canvas.drawRoundRect(rect, 5, 5, mPaint);

    mPaint.setColor(0xff3e3e3e);
    // With centred alignment, x marks the middle of the text, and the baseline sits 10 px above
    // the bottom edge, at y = 40.
    canvas.drawText(text, width / 2, height - 10, mPaint);

    return bitmap;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    btnNeg.setOnClickListener(new DismissClickListener(this));
    btnPos.setOnClickListener(new HandleTextClickListener(this));
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_editview_layout, null);
    ButterKnife.bind(this, v);
    tvTitle.setText("请输入要绘制的文字");
    return v;
  }
}
