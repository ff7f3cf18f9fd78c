/*
 * Row layout with a title, an icon and a divider line, built by inflating layout_item into this
 * RelativeLayout. XML attributes set the text, the icon resource and whether the divider shows;
 * after construction only the icon's visibility can change, through setIconVisible.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.StyleableIds;

public class ItemView extends RelativeLayout {
    TextView titleView;
    ImageView iconView;
    View dividerView;

    private boolean showDivider;
    private String text;
    private int iconResId;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views as children, so findViewById on
        // root finds them.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_item, this);
        titleView = (TextView) root.findViewById(R.id.tv_content);
        iconView = (ImageView) root.findViewById(R.id.iv_icon);
        dividerView = root.findViewById(R.id.divider_line);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ITEM_VIEW);

        // Styleable indices: 0 is the text, 1 the icon and 2 the divider flag. With no attributes
        // the divider shows and a default checked-map icon is used.
        showDivider = typedArray.getBoolean(2, true);
        text = typedArray.getString(0);
        iconResId = typedArray.getResourceId(1, R.drawable.icon_custom_map_checked);

        typedArray.recycle();

        titleView.setText(text);
        iconView.setImageResource(iconResId);
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the divider takes no space when hidden.
            dividerView.setVisibility(GONE);
        }
    }

    public final void setIconVisible(boolean visible) {
        if (visible) {
            iconView.setVisibility(VISIBLE);
        } else
            iconView.setVisibility(GONE);
    }
}
