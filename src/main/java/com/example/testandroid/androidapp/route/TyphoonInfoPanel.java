/*
 * Builds the typhoon detail view for one route point. It inflates the layout, binds its ten text
 * views, and picks an observation or forecast time caption from isObserved. Each field is then
 * filled from the RouteItem, with absent values shown as "--". The constructor only stores the
 * context and data. The view fields stay null until createView runs, and each call inflates a
 * fresh view and rebinds them.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.CoordinateFormat;

/**
 * 台风信息面板 —— 显示路径点的台风观测/预报详情
 */
public final class TyphoonInfoPanel {

    private RouteItem data;
    private Context context;
    TextView timeTypeView;
    TextView nameView;
    TextView popTimeView;
    TextView popCenterView;
    TextView centerWindView;
    TextView centerPressureView;
    TextView pastWindView;
    TextView pastDirView;
    TextView radius30View;
    TextView radius50View;

    public TyphoonInfoPanel(Context context, RouteItem data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Both null and the literal "0" show "--", so a value that is exactly "0" is also dashed.
     */
    private static void setTextOrDash(TextView tv, String value) {
        if (value == null || value.equals("0")) {
            tv.setText("--");
        } else {
            tv.setText(value);
        }
    }

    /**
     * 填充数据并返回面板视图
     */
    public final View createView() {
        View view = View.inflate(context, R.layout.pop_typhoon_data, null);
        timeTypeView = (TextView) view.findViewById(R.id.tv_time_type);
        nameView = (TextView) view.findViewById(R.id.tv_typhoon_name);
        popTimeView = (TextView) view.findViewById(R.id.tv_typhoon_poptime);
        popCenterView = (TextView) view.findViewById(R.id.tv_typhoon_popcenter);
        centerWindView = (TextView) view.findViewById(R.id.tv_typhoon_centerws);
        centerPressureView = (TextView) view.findViewById(R.id.tv_typhoon_centerslp);
        pastWindView = (TextView) view.findViewById(R.id.tv_typhoon_pastws);
        pastDirView = (TextView) view.findViewById(R.id.tv_typhoon_pastwd);
        radius30View = (TextView) view.findViewById(R.id.tv_typhoon_r30);
        radius50View = (TextView) view.findViewById(R.id.tv_typhoon_r50);

        if (data.isObserved) {
            timeTypeView.setText("观测时间:");
        } else {
            timeTypeView.setText("预报时间:");
        }

        setTextOrDash(nameView, data.title);
        setTextOrDash(popTimeView, data.time);
        // Latitude and longitude are formatted into one string, which then goes through the same
        // dash rule.
        String coords = CoordinateFormat.formatCoordinates(data.lat, data.lng);
        setTextOrDash(popCenterView, coords);
        setTextOrDash(centerWindView, data.windSpeed);
        setTextOrDash(centerPressureView, data.pressure);
        setTextOrDash(pastWindView, data.moveSpeed);
        setTextOrDash(pastDirView, data.moveDirection);
        setTextOrDash(radius30View, data.r30Range);
        setTextOrDash(radius50View, data.r50Range);
        return view;
    }
}
