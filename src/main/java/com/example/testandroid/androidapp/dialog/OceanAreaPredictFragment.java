/*
 * Shows a dialog with a sea-area forecast for one map position. newInstance stores the latitude
 * and longitude as arguments. onCreateView reads them, selects the 24-hour tab and posts a request
 * handled by OceanAreaCallback. Once oceanArea is set, bindOceanArea copies out the 24- and
 * 48-hour forecasts and shows the 24-hour one; tab clicks then redraw from those stored forecasts
 * without a new request. The source name of the forecast last shown drives the title click, which
 * opens WebViewActicity.
 */
package com.example.testandroid.androidapp.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.WebViewActicity;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.OceanArea;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.WindUtils2;

public class OceanAreaPredictFragment extends DialogFragment {

    Unbinder unbinder;

    /**
     * Both forecasts are kept so onSwitch can redraw either tab from memory; they stay null until
     * bindOceanArea runs, and until then the tabs show dashes.
     */
    OceanArea.DataBean.FcBean forecast24;

    OceanArea.DataBean.FcBean forecast48;

    /**
     * Read by bindOceanArea; nothing in this class assigns it.
     */
    OceanArea oceanArea;

    /**
     * Name of the last non-null forecast shown; while it is null the title click does nothing.
     */
    private String sourceName;

    View rootView;

    @BindView(R.id.tv_info_source)
    TextView tvInfoSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_hour_24)
    TextView tvHour24;
    @BindView(R.id.tv_hour_48)
    TextView tvHour48;
    @BindView(R.id.tv_wh)
    TextView tvWh;
    @BindView(R.id.tv_sh)
    TextView tvSh;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.tv_avg_cur)
    TextView tvAvgCur;
    @BindView(R.id.iv_avg_cur)
    ImageView ivAvgCur;
    @BindView(R.id.tv_max_cur)
    TextView tvMaxCur;
    @BindView(R.id.iv_max_cur)
    ImageView ivMaxCur;

    public static OceanAreaPredictFragment newInstance(LatLng pos) {

        OceanAreaPredictFragment oceanAreaPredictFragment = new OceanAreaPredictFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", pos.latitude);
        bundle.putDouble("lng", pos.longitude);
        oceanAreaPredictFragment.setArguments(bundle);
        return oceanAreaPredictFragment;
    }

    /**
     * Writes each forecast value with its unit (m, ℃, m/s), or "--" when the value is missing. It
     * rotates the two arrows by the degrees WindUtils2 gives for each direction string, or 0 when
     * missing. A null forecast blanks the values but leaves tvInfoSource and sourceName unchanged,
     * so the title still refers to the previous source.
     */
    private void updateForecast(OceanArea.DataBean.FcBean forecast) {
        if (forecast != null) {
           sourceName = forecast.name;
            if (sourceName != null) {
                tvInfoSource.setText(sourceName);
            } else {
                tvInfoSource.setText("--");
            }
            String wh = forecast.wh;
            if (wh != null) {
                tvWh.setText(wh + "m");
            } else {
                tvWh.setText("--");
            }
            String swh = forecast.swh;
            if (swh != null) {
                tvSh.setText(swh + "m");
            } else {
                tvSh.setText("--");
            }
            String tt = forecast.temp;
            if (tt != null) {
                tvTt.setText(tt + "℃");
            } else {
                tvTt.setText("--");
            }
            String avgSp = forecast.cursp0;
            if (avgSp != null) {
                tvAvgCur.setText(avgSp + "m/s");
            } else {
                tvAvgCur.setText("--");
            }
            String maxSp = forecast.cursp1;
            if (maxSp != null) {
                tvMaxCur.setText(maxSp + "m/s");
            } else {
                tvMaxCur.setText("--");
            }
            String avgDir = forecast.curdir0;
            if (avgDir != null) {
                ivAvgCur.setRotation(WindUtils2.getDirectionDegrees(avgDir));
            } else {
                ivAvgCur.setRotation(0f);
            }
            String maxDir = forecast.curdir1;
            if (maxDir != null) {
                ivMaxCur.setRotation(WindUtils2.getDirectionDegrees(maxDir));
            } else {
                ivMaxCur.setRotation(0f);
            }
        } else {
            tvWh.setText("--");
            tvSh.setText("--");
            tvTt.setText("--");
            tvAvgCur.setText("--");
            tvMaxCur.setText("--");
            ivMaxCur.setRotation(0f);
            ivAvgCur.setRotation(0f);
        }
    }

    /**
     * Shows the loaded area's date and its 24h forecast.
     */
    static void bindOceanArea(OceanAreaPredictFragment fragment) {
        // The rootView check skips binding once onDestroyView has run, since that clears rootView
        // and the bound views. Without data nothing is touched, so the layout's initial values
        // stay.
        if (fragment.oceanArea != null && fragment.oceanArea.data != null && fragment.rootView != null) {
            try {
                String time = fragment.oceanArea.time;
                // The date is the time's first eight digits (yyyyMMdd), so "2024-01-03 00:00:00"
                // and "2024010300" both give it. Any exception from parsing or formatting is
                // swallowed, leaving tvTime as it was.
                if (time != null && time.length() >= 8) {
                    // The length check runs on the raw string, so a value such as "2024-1-3"
                    // passes it. Removing non-digits leaves only six characters, so substring
                    // throws and the catch takes over.
                    org.joda.time.DateTime date = org.joda.time.DateTime.parse(time.replaceAll("\\D", "").substring(0, 8), org.joda.time.format.DateTimeFormat.forPattern("yyyyMMdd"));
                    fragment.tvTime.setText(date.toString("yyyy") + "年" + date.toString("MM") + "月" + date.toString("dd") + "日");
                }
            } catch (Exception ignored) {
            }
            OceanArea.DataBean data = fragment.oceanArea.data;
            // Both forecasts are stored before drawing so a later tab switch can use forecast48;
            // the 24-hour forecast is drawn here whichever tab is currently selected.
            fragment.forecast24 = data.fc24;
            fragment.forecast48 = data.fc48;
            fragment.updateForecast(fragment.forecast24);
        }
    }


    @OnClick(R.id.rl_title)
    public void gotoWeb(View view) {
        // For the one source name compared below, a toast is shown instead; any other name is
        // passed to WebViewActicity as its "title" extra.
        if (sourceName != null) {
            if ("台湾以东洋面".equals(sourceName)) {
                Toast.makeText(getContext(), "暂无台湾以东洋面信息", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), WebViewActicity.class);
                intent.putExtra("title", sourceName);
                startActivity(intent);
            }

        }
    }

    @Nullable @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_ocean_area_predict, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance; a fragment created another way has none, so
        // getArguments returns null and this line throws NullPointerException.
        double latitude = bundle.getDouble("lat");
        double longitude = bundle.getDouble("lng");
        tvHour24.setSelected(true);
        tvHour48.setSelected(false);
        // This string only feeds the log; the request itself sends the same coordinates as lat and
        // lng parameters by POST.
        String query = "http://ocean.forecast.example/CoastRegionFC/info?lat=" + latitude + "&lng=" + longitude;
        Log.e("OceanAreaPredictFragmen", "query: " + query);
        RequestBuilder.create(getActivity()).setPath("http://ocean.forecast.example/CoastRegionFC/info")
                .addParam("lat", latitude)
                .addParam("lng", longitude)
                .post()
                .execute(new OceanAreaCallback(OceanAreaPredictFragment.this));

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; clearing rootView afterwards makes a late bindOceanArea
        // call return without touching them.
        unbinder.unbind();
        rootView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is fixed at 300 dp. Height is 11/30 of the screen, multiplied before dividing, so
        // a 1920 px screen gives 21120 / 30 = 704 px.
        int widthPixels = DisplayUtils.dpToPx(getActivity(),300);
        int heightPixels = DisplayUtils.getDisplayMetrics(getActivity()).heightPixels * 11 / 30;
        window.setLayout(widthPixels,heightPixels );
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_hour_24, R.id.tv_hour_48})
    public void onSwitch(View clickedView) {
        // Each tab marks itself selected, clears the other and redraws from its stored forecast,
        // which shows dashes before any data is bound.
        switch (clickedView.getId()) {
            case R.id.tv_hour_24:
                tvHour24.setSelected(true);
                tvHour48.setSelected(false);
                updateForecast(forecast24);
                break;
            case R.id.tv_hour_48:
                tvHour24.setSelected(false);
                tvHour48.setSelected(true);
                updateForecast(forecast48);
                break;
            default:
                break;
        }
    }
}
