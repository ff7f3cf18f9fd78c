/*
 * Builds a titled text-entry dialog whose optional confirm and cancel buttons report to one
 * InputDialogCallback. Callers set the title and buttons through the chaining setters, then call
 * show(), which inflates the layout, wires the buttons and returns the dialog. The listener and
 * editText fields are package-visible so the click listeners in this package can read them when
 * tapped. editText is assigned only inside show(), so those listeners depend on show() having run.
 */
package com.example.testandroid.androidapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

public final class InputDialogBuilder {
    InputDialogCallback listener;
    EditText editText;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private View customView;
    private Context context;

    public InputDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * A button whose text is null is hidden. A button with text but no listener is shown with no
     * click handler.
     */
    public final SimpleContextDialog show() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final SimpleContextDialog dialog = new SimpleContextDialog(context);
        View layout = inflater.inflate(R.layout.dialog_editview_layout, null);
        editText = (EditText) layout.findViewById(R.id.et_handle_text);
        // Android requires window features to be requested before any content is added, so this
        // call has to come before addContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((TextView) layout.findViewById(R.id.title)).setText(title);
        if (positiveText != null) {
            ((TextView) layout.findViewById(R.id.positiveButton)).setText(positiveText);
            if (listener != null) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setOnClickListener(new ConfirmClickListener(this));
            }
        } else {
            layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
        }
        if (negativeText != null) {
            ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeText);
            if (listener != null) {
                ((TextView) layout.findViewById(R.id.negativeButton)).setOnClickListener(new CancelClickListener(this));
            }
        } else {
            layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
        }
        // A non-null message prefills the edit field. Otherwise a custom view, if set, replaces
        // every child of the LinearLayout that holds the message view and is added at wrap-content
        // size.
        if (message != null) {
            editText.setText(message);
        } else if (customView != null) {
            ((LinearLayout) layout.findViewById(R.id.message).getParent()).removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.message).getParent()).addView(customView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Applied only when show() runs, so it has to be called first.
     */
    public final InputDialogBuilder setTitle(String mylog) {
        this.title = mylog;
        return this;
    }

    /**
     * A null yes or no hides that button in show(). A null callback leaves both buttons without
     * handlers. Call this before show(), because show() reads these fields only once.
     */
    public final InputDialogBuilder setButtons(String yes, String no, InputDialogCallback inputDialogCallback) {
        this.positiveText = yes;
        this.negativeText = no;
        this.listener = inputDialogCallback;
        return this;
    }
}
