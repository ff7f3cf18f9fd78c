/*
 * Collects a title, a message and up to two button labels with click listeners through chained
 * setters. create then inflates the dialog layout and fills it from the builder's fields as they
 * stand at that moment. A button without text is hidden. The message area shows the message text
 * or, when there is none, the custom view.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

public final class NormalDialogBuilder {
    private String title;
    private String positiveText;
    private String negativeText;
    private String message;
    /**
     * Read only when message is null; it then replaces everything inside the message view's parent
     * layout.
     */
    private View customView;
    /**
     * Attached only when positiveText is also set; a listener given with null text never reaches
     * the dialog.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private Context context;

    public NormalDialogBuilder(Context context) {
        this.context = context;
    }

    public final NormalDialog create() {
        LayoutInflater inf = (LayoutInflater) context
                .getSystemService("layout_inflater");
        NormalDialog dialog = new NormalDialog(context);
        final View layout = inf.inflate(R.layout.dialog_normal_layout,null);
        // The no-title feature must be requested before any content is added to the window,
        // because Android throws if requestWindowFeature comes after addContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(layout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));//设置窗体的显示大小和位置等

        ((TextView) layout.findViewById(R.id.title)).setText(title);
        // A button shows only if its text was set. With text but no listener it still appears, but
        // create attaches no click handler to it.
        if (positiveText != null) {
            ((TextView) layout.findViewById(R.id.positiveButton))
                    .setText(positiveText);
            // The handler receives this builder and the new dialog.
            if (positiveListener != null)
                ((TextView) layout.findViewById(R.id.positiveButton))
                        .setOnClickListener(new PositiveButtonListener(this,
                                dialog));
        } else {
            layout.findViewById(R.id.positiveButton).setVisibility(
                    View.GONE);
        }//如果按钮没被定义，隐藏该按钮

        if (negativeText != null) {
            ((TextView) layout.findViewById(R.id.negativeButton))
                    .setText(negativeText);
            if (negativeListener != null)
                ((TextView) layout.findViewById(R.id.negativeButton))
                        .setOnClickListener(new NegativeButtonListener(this,
                                dialog));
        } else {
            layout.findViewById(R.id.negativeButton).setVisibility(
                    View.GONE);
        }

        // Message text takes precedence over the custom view; with neither set, the inflated
        // message view stays as it is.
        if (message != null) {
            ((TextView) layout.findViewById(R.id.message)).setText(message);
        } else {
            // removeAllViews drops the message view and any sibling views in the same parent
            // before the custom view takes their place.
            if (customView != null) {
                // 控制消息框的显示
                ((LinearLayout) layout.findViewById(R.id.message).getParent())
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.message).getParent())
                        .addView(customView, new LinearLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Making the filled layout the dialog's content is the last step, after every view in it
        // has been set up.
        dialog.setContentView(layout);//设置布局文件
        return dialog;
    }

    public final NormalDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final NormalDialogBuilder setPositiveButton(
            String text,
            DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public final NormalDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final NormalDialogBuilder setNegativeButton(
            String text,
            DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }
}
