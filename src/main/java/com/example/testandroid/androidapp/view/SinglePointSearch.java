/*
 * A single search-point row with a text field, a search button and a remove icon. It inflates its
 * layout and routes all four input events through PointRowListener instances tagged by event: 0
 * for a search click, 1 for a field click, 2 for a remove click and 3 for text changes. Public
 * setters adjust the hint, the text, the remove icon's visibility and the PointListener.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.testandroid.androidapp.R;

public class SinglePointSearch extends LinearLayout {
    private Context context;
    PointListener listener;
    private ImageView removeButton;
    private EditText pointEditText;

    public SinglePointSearch(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    public SinglePointSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    public SinglePointSearch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView(){
        View view = View.inflate(context, R.layout.route_search_point_item, null);
        removeButton = view.findViewById(R.id.iv_remove);
        pointEditText = view.findViewById(R.id.et_route_point);
        Button searchButton = view.findViewById(R.id.btn_single_point_search);

        searchButton.setOnClickListener(new PointRowListener(this, 0));
        pointEditText.setOnClickListener(new PointRowListener(this, 1));
        // The same listener type serves as a TextWatcher here.
        pointEditText.addTextChangedListener(new PointRowListener(this, 3));
        removeButton.setOnClickListener(new PointRowListener(this, 2));

        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void hideRemoveButton() {
        // INVISIBLE keeps the icon's space, so the row layout does not shift.
        removeButton.setVisibility(INVISIBLE);
    }

    public final void setPointListener(PointListener listener) {
        this.listener = listener;
    }

    public final void setHint(String hintString) {
        pointEditText.setHint(hintString);
    }

    public final void setText(String textString) {
        pointEditText.setText(textString);
    }
}
