/*
 * Shows the hourly and daily forecast for the station held in the activity's shared
 * StationTransmit, with an animated background chosen from the current weather text. Views are
 * bound in onCreateView and click listeners in onActivityCreated. Location updates, city picks and
 * unhiding all end in loadForecast, which fires network requests whose callbacks post messages to
 * chartHandler, weatherHandler or refreshHandler. The element radio buttons toggle the show*
 * flags, and loadElementCharts turns the cached hourForecastData into sorted parallel lists
 * through updateChartData. Callbacks share state through this fragment's package-visible fields
 * rather than through return values.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.data.CityHourForecastData;
import com.example.testandroid.androidapp.data.StationTransmit;
import com.example.testandroid.androidapp.fragment.ContextFragment;
import com.example.testandroid.androidapp.forecastbg.SceneLayer;
import com.example.testandroid.androidapp.forecastbg.SceneSurfaceView;
import com.example.testandroid.androidapp.forecastbg.cloud.CloudLayer;
import com.example.testandroid.androidapp.forecastbg.fog.FogLayer;
import com.example.testandroid.androidapp.forecastbg.sand.SandView;
import com.example.testandroid.androidapp.forecastbg.clouds.CloudPanLayer;
import com.example.testandroid.androidapp.forecastbg.rain.RainLayer;
import com.example.testandroid.androidapp.forecastbg.snow.SnowView;
import com.example.testandroid.androidapp.forecastbg.sunshine.SunshineView;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.LocationHelper;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.view.RNBarChartView;
import com.example.testandroid.androidapp.weatherChatView.DayForecastChatView;
import com.example.testandroid.androidapp.weatherChatView.HourForecastChatView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;

/**
 * 城市天气预报的Fragment，显示了城市的逐小时天气预报
 */
public class ForecastFragment extends ContextFragment {
    private View rootView = null;

    TextView hourTitle;
    /**
     * Range of the last numeric series, recomputed by updateChartData with entries equal to 9999
     * left out.
     */
    double maxValue = 0;
    double minValue = 0;
    HourForecastChatView hourChart = null;
    CityHourForecastData hourForecastData = null;
    RNBarChartView rainBarChart = null;
    /**
     * Parallel lists filled by updateChartData: index i of timeLabels belongs to index i of
     * yValues, and the weather and wind-direction pairs are aligned the same way.
     */
    ArrayList<String> timeLabels = null;
    ArrayList<Double> yValues = null;
    ArrayList<String> weatherKeys = null;
    ArrayList<String> weatherValues = null;
    ArrayList<String> windDirKeys = null;
    ArrayList<String> windDirValues = null;
    /**
     * Obtained from the activity in onCreateView, so edits here are seen by anything else holding
     * it; lat or lng equal to 9999 makes loadForecast skip the forecast requests.
     */
    StationTransmit station = null;
    /**
     * Default city coordinates, overwritten by a city pick and by every locate tap.
     */
    float cityLat = 39.93f;
    float cityLng = 116.28f;
    TextView currentCityText = null;
    ImageView refreshButton = null;
    private RadioGroup weatherGroup;
    private LinearLayout forecastLayout;
    private RadioButton cnButton;

    DayForecastChatView dayChart = null;
    ArrayList<String> dayKeys = null;
    ArrayList<CityDayForecastData> dayForecastList = null;

    private RadioButton ttButton = null;
    private RadioButton wsButton = null;
    private RadioButton rhButton = null;
    private RadioButton visButton = null;
    private RadioButton cnlButton = null;
    private RadioButton rnButton = null;
    SceneSurfaceView sceneView = null;


    LinearLayout dayForecastLayout;

    /**
     * Which hourly element is charted; resetElementFlags clears them and one enable* call then
     * sets the chosen one, temperature being the starting choice.
     */
    boolean showTemp = true;
    boolean showWind = false;
    boolean showHumidity = false;
    boolean showVisibility = false;
    boolean showCloud = false;
    boolean showCnl = false;
    boolean showRain = false;
    boolean showUnused = false;

    RelativeLayout rootLayout;
    Calendar calendar = null;

    int currentHour = 9999;
    int currentDay = 9999;
    int forecastStartHour = 9999;
    int forecastStartDay = 9999;
    int dayForecastHour = 9999;

    ArrayList<SceneLayer> sceneElements;

    /**
     * Time of the last locate tap, compared with refreshIntervalMs by LocationClickListener.
     */
    long lastLocateTime;
    long lastUpdateTime;
    float currentLat;
    float currentLng;
    String lastLocation;
    LocationHelper locationHelper;
    ImageView locationButton;

    /**
     * Minimum gap in milliseconds between real location requests from the locate button.
     */
    static int refreshIntervalMs = 15000;
    boolean locatePending = true;
    String cityLabel = "";

    String emptyTempText = "----";
    String emptyValueText = "--";
    String emptyWindText = "--";
    String emptyHumidityText = "--";
    /**
     * Built in field initialisers, so every handler exists before any view or network callback can
     * post to it; chartHandler gets what 0, weatherHandler gets 1 and 110.
     */
    Handler chartHandler = new ForecastTimeHandler(this);
    Handler refreshHandler = new ElementDataHandler(this);
    String errorText = null;
    Handler weatherHandler = new ChartRefreshHandler(this);

    public ForecastFragment() {
        super();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so locationButton and refreshButton are already bound; before
        // that they are still null.
        sceneElements = new ArrayList<>();
        locationHelper = new LocationHelper(getActivity(), this);
        locationButton.setOnClickListener(new LocationClickListener(this));
        refreshButton.setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    public final void updateLocation(double lat, double lng, boolean save) {
        super.updateLocation(lat, lng, save);
        // For an airport the coordinates only find the nearest airport; LatLngCallback then
        // replaces the station and calls loadForecast, so nothing is loaded here directly.
        station.lat = lat;
        station.lng = lng;
        if (station.isAirport) {
            String waurl = "http://forecast-api.example/airport/infofromlatlng?lat=" + station.lat + "&lng=" + station.lng;
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("lat", "" + station.lat);
            params.put("lng", "" + station.lng);
            HttpUtils.postForm("http://forecast-api.example/airport/infofromlatlng", params, new LatLngCallback(this));
        } else {
            loadForecast();
        }
        // Stored as strings under the keys lat and lng only when the caller asks for it.
        if (save) {
            PrefsHelper.putString2(getActivity(), "lat", Double.toString(lat));
            PrefsHelper.putString2(getActivity(), "lng", Double.toString(lng));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns [name, code, lat, lng]; the coordinates go through
                    // Double.valueOf, so a non-numeric entry throws NumberFormatException.
                    ArrayList<String> csinfo = data.getStringArrayListExtra("cityStationInfo");
                    String cityName = csinfo.get(0);
                    String code = csinfo.get(1);
                    double lat = Double.valueOf(csinfo.get(2));
                    double lng = Double.valueOf(csinfo.get(3));
                    cityLat = (float) lat;
                    cityLng = (float) lng;
                    station.cityName = cityName;
                    station.lat = cityLat;
                    station.lng = cityLng;
                    station.stationCode = code;
                    loadForecast();
                } else if (resultCode == 2) {
                    loadForecast();
                }
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gives the daily chart a fixed 400 dp height; portrait lets it fill its parent.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getActivity(), 400));
            dayChart.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dayChart.setLayoutParams(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forecast, container, false);
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_forecast);
        dayForecastLayout = (LinearLayout) rootView.findViewById(R.id.ll_fore_day);

        hourTitle = (TextView) rootView.findViewById(R.id.hourtitle);
        // Assumes the host is a FragmentControlActivity; any other activity fails this cast.
        station = ((FragmentControlActivity) getActivity()).getStationTransmit();
        calendar = Calendar.getInstance();
        sceneView = (SceneSurfaceView) rootView.findViewById(R.id.ssv_forecast);
        hourChart = (HourForecastChatView) rootView.findViewById(R.id.hourFCchat);
        dayChart = (DayForecastChatView) rootView.findViewById(R.id.dayFCchat);
        rainBarChart = (RNBarChartView) rootView.findViewById(R.id.rn_bar_chart);
        currentCityText = (TextView) rootView.findViewById(R.id.curCityForecast);
        forecastLayout = (LinearLayout) rootView.findViewById(R.id.ll_forecast);
        locationButton = (ImageView) rootView.findViewById(R.id.fragement_forecast_location);
        refreshButton = (ImageView) rootView.findViewById(R.id.fragement_forecast_refresh);
        forecastLayout.setOnClickListener(new CityAddClickListener(this));

        weatherGroup = (RadioGroup) rootView.findViewById(R.id.weathergroup);
        ttButton = (RadioButton) rootView.findViewById(R.id.TTButton);
        wsButton = (RadioButton) rootView.findViewById(R.id.WSButton);
        rhButton = (RadioButton) rootView.findViewById(R.id.RHButton);
        visButton = (RadioButton) rootView.findViewById(R.id.VISButton);
        cnlButton = (RadioButton) rootView.findViewById(R.id.CNLButton);
        cnButton = (RadioButton) rootView.findViewById(R.id.CNButton);
        rnButton = (RadioButton) rootView.findViewById(R.id.RNButton);
        weatherGroup.setOnCheckedChangeListener(new UnitCheckedListener(this));
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked and the request code is ignored, so any granted
        // request starts location updates.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationHelper.startLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding removes the scene surface from layout; becoming visible again refetches
        // everything instead of reusing loaded data.
        if (hidden) {
            if (sceneView.getVisibility() == View.VISIBLE) {
                sceneView.setVisibility(View.GONE);
            }
        } else {
            loadForecast();
        }
    }

    /**
     * Issues up to three POST requests: the multi-element hourly forecast and the MXT element for
     * the station's coordinates, plus the current observation by station code; each answer arrives
     * asynchronously in its own callback.
     */
    final void loadForecast() {
        if (station.lat != 9999 && station.lng != 9999) {
            double lat = station.lat;
            double lng = station.lng;
            // Dropping the old data makes loadElementCharts post an empty chart message until new
            // forecast data is stored.
            if (hourForecastData != null) {
                hourForecastData = null;
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("lat", String.valueOf(lat));
            params.put("lng", String.valueOf(lng));
            params.put("elem", "TT,VIS,WS,CNL,RH,RN,WW,WD,CN,WDF");
            HttpUtils.postForm("http://forecast-api.example/stationdata_cityfc/datafromlatlng", params
                    , new ForecastDataCallback(this));


            double lat2 = station.lat;
            double lng2 = station.lng;
            HashMap<String, String> params2 = new HashMap<String, String>();
            params2.put("lat", String.valueOf(lat2));
            params2.put("lng", String.valueOf(lng2));
            params2.put("elem", "MXT");
            HttpUtils.postForm("http://forecast-api.example/stationdata_cityfc/datafromlatlng", params2, new ElementDataCallback(this));
        } else {
            currentCityText.setText("无数据");
        }
        // 是否为机场
        if (station.isAirport) {
            // The observation request is sent even when the coordinates are 9999, but it needs a
            // station code; without one weatherHandler gets no message 110.
            if (station.stationCode != null) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("code", station.stationCode);
                HttpUtils.postForm("http://forecast-api.example/airportdata_surf/datafromcode"
                        , params, new AirportDataCallback2(this));
            }
        } else {
            String url = "http://forecast-api.example/stationdata_surf/datafromcode?code="
                    + station.stationCode;
            if (station.stationCode != null) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("code", station.stationCode);
                HttpUtils.postForm("http://forecast-api.example/stationdata_surf/datafromcode"
                        , params, new StationDataCallback2(this));
            }
        }
    }

    /**
     * Keys are sorted ascending to fix the chart order, e.g. {6.0:"b", 3.0:"a"} gives labels
     * "3.0", "6.0" and values "a", "b".
     */
    final void updateChartData(HashMap<Double, String> datas, String type) {
        if (datas != null) {
            Set<Double> hset = datas.keySet();
            Double[] da = new Double[hset.size()];
            hset.toArray(da);
            Arrays.sort(da);

            // WW and WD are text series; each refills only its own pair of lists and notifies
            // weatherHandler with what 1, leaving the numeric lists untouched.
            if (type.equals("WW")) {
                weatherKeys = new ArrayList<>(hset.size());
                weatherValues = new ArrayList<>(hset.size());
                for (int i = 0; i < hset.size(); i++) {
                    double key = da[i];
                    String dhString = String.valueOf(da[i]);
                    weatherKeys.add(dhString);
                    String val = datas.get(key);
                    weatherValues.add(val);
                }

                Message msg = new Message();
                msg.what = 1;
                weatherHandler.sendMessage(msg);

            } else if (type.equals("WD")) {
                windDirKeys = new ArrayList<>(hset.size());
                windDirValues = new ArrayList<>(hset.size());
                for (int i = 0; i < hset.size(); i++) {
                    double key = da[i];
                    String dhString = String.valueOf(da[i]);
                    windDirKeys.add(dhString);
                    String val = datas.get(key);
                    windDirValues.add(val);
                }
                Message msg = new Message();
                msg.what = 1;
                weatherHandler.sendMessage(msg);
            } else {
                // Start values chosen so the first real value replaces both; if every value is
                // 9999 they stay at -99999 and 99999.
                maxValue = -99999;
                minValue = 99999;
                timeLabels = new ArrayList<>(hset.size());
                yValues = new ArrayList<>(hset.size());
                for (int i = 0; i < hset.size(); i++) {
                    double key = da[i];
                    String dhString = String.valueOf(da[i]);
                    timeLabels.add(dhString);
                    // Numeric series need parseable strings; a non-numeric value throws
                    // NumberFormatException.
                    double val = Double.valueOf(datas.get(key));
                    if (type.equals("CNL") && val != 9999) {
                        // CNL values are divided by ten and rounded half-up to two decimals; e.g.
                        // 3 gives the binary 0.2999… of 3/10.0, which setScale turns into 0.30. A
                        // 9999 entry is left unscaled.
                        BigDecimal bigDecimal = new BigDecimal(val / 10.0);
                        val = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    yValues.add(val);

                    if (maxValue < val && val != 9999) {
                        maxValue = val;
                    }
                    if (minValue > val && val != 9999) {
                        minValue = val;
                    }
                }

                Message msg = new Message();
                msg.what = 0;
                chartHandler.sendMessage(msg);
            }
        } else {
            // Null input clears every series so no stale list survives, then still sends what 0 to
            // chartHandler.
            weatherKeys = null;
            weatherValues = null;
            windDirKeys = null;
            windDirValues = null;
            timeLabels = null;
            yValues = null;
            chartHandler.sendEmptyMessage(0);
        }
    }

    // 清空背景动画，显示无数据背景
    static void showNoDataScene(ForecastFragment fragment) {
        // Null-guarded so it works whether or not onActivityCreated has created the list yet;
        // clearing it removes any animation layer of the previous weather.
        if (fragment.sceneElements == null) {
            fragment.sceneElements = new ArrayList<>();
        }
        fragment.sceneElements.clear();
        fragment.sceneView.setScene(R.drawable.bg_na, null);
    }

    /**
     * Like the three helpers below, nulls one series list and always returns null.
     */
    static ArrayList clearWeatherKeys(ForecastFragment fragment) {
        fragment.weatherKeys = null;
        return null;
    }

    static ArrayList clearWeatherValues(ForecastFragment fragment) {
        fragment.weatherValues = null;
        return null;
    }

    static ArrayList clearTimeLabels(ForecastFragment fragment) {
        fragment.timeLabels = null;
        return null;
    }

    static ArrayList clearYValues(ForecastFragment fragment) {
        fragment.yValues = null;
        return null;
    }

    // 根据天气现象描述切换背景动画
    static void updateScene(ForecastFragment fragment, String weather) {
        if (fragment.sceneElements == null) {
            fragment.sceneElements = new ArrayList<>();
        }
        fragment.sceneElements.clear();
        // Checks run in priority order: sand, dust or haze first, then fog, snow or ice, rain or
        // water, overcast or funnel cloud, cloud, and finally clear; e.g. text with both cloud and
        // rain gets RainLayer. Text matching none leaves the list empty and setScene uncalled.
        if (!weather.contains("霾") && !weather.contains("尘") && !weather.contains("沙")) {
            if (weather.contains("雾")) {
                FogLayer scene = new FogLayer(fragment.getActivity());
                fragment.sceneElements.add(scene);
                fragment.sceneView.setScene(R.drawable.bj_wu, fragment.sceneElements);
            } else if (!weather.contains("雪") && !weather.contains("冰")) {
                if (!weather.contains("雨") && !weather.contains("水")) {
                    if (!weather.contains("阴") && !weather.contains("漏斗云")) {
                        if (weather.contains("云")) {
                            CloudLayer scene = new CloudLayer(fragment.getActivity());
                            fragment.sceneElements.add(scene);
                            fragment.sceneView.setScene(R.drawable.bj_duoyun, fragment.sceneElements);
                        } else if (weather.contains("晴")) {
                            SunshineView scene = new SunshineView(fragment.getActivity());
                            fragment.sceneElements.add(scene);
                            fragment.sceneView.setScene(R.drawable.bj_qing, fragment.sceneElements);
                        }
                    } else {
                        CloudPanLayer scene = new CloudPanLayer(fragment.getActivity());
                        fragment.sceneElements.add(scene);
                        fragment.sceneView.setScene(R.drawable.bj_yin, fragment.sceneElements);
                    }
                } else {
                    RainLayer scene = new RainLayer(fragment.getActivity());
                    fragment.sceneElements.add(scene);
                    fragment.sceneView.setScene(R.drawable.bj_yu, fragment.sceneElements);
                }
            } else {
                SnowView scene = new SnowView(fragment.getActivity());
                fragment.sceneElements.add(scene);
                fragment.sceneView.setScene(R.drawable.bj_xue, fragment.sceneElements);
            }
        } else {
            SandView scene = new SandView(fragment.getActivity());
            fragment.sceneElements.add(scene);
            fragment.sceneView.setScene(R.drawable.bj_wumai, fragment.sceneElements);
        }
    }

    // 检查定位权限后开始定位
    static void requestLocation(ForecastFragment fragment) {
        // Below Android M permissions are granted at install, so locating starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) { //检查权限
                // When no rationale is requested (first ask, or after the user declined future
                // prompts) a dialog points to settings; the request is made anyway with code 0 and
                // is answered in onRequestPermissionsResult.
                if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.activity);// 提示开启定位权限
                    dialog.setMessage("此功能需要定位权限，请在设置界面开启相关权限");
                    dialog.setPositiveButton("确定", null);
                    dialog.create().show();
                }
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                fragment.requestPermissions(permissions, 0);
            } else {
                fragment.locationHelper.startLocation();
            }
        } else {
            fragment.locationHelper.startLocation();
        }
    }

    /**
     * Clears every chart flag except showUnused, so a following enable* call leaves exactly one
     * element selected.
     */
    static void resetElementFlags(ForecastFragment fragment) {
        fragment.showTemp = false;
        fragment.showWind = false;
        fragment.showHumidity = false;
        fragment.showVisibility = false;
        fragment.showCnl = false;
        fragment.showRain = false;
        fragment.showCloud = false;
    }

    /**
     * Each enable* helper sets one flag and always returns true.
     */
    static boolean enableTemp(ForecastFragment fragment) {
        fragment.showTemp = true;
        return true;
    }

    static boolean enableVisibility(ForecastFragment fragment) {
        fragment.showVisibility = true;
        return true;
    }

    static boolean enableWind(ForecastFragment fragment) {
        fragment.showWind = true;
        return true;
    }

    static boolean enableHumidity(ForecastFragment fragment) {
        fragment.showHumidity = true;
        return true;
    }

    static boolean enableCnl(ForecastFragment fragment) {
        fragment.showCnl = true;
        return true;
    }

    static boolean enableCloud(ForecastFragment fragment) {
        fragment.showCloud = true;
        return true;
    }

    static boolean enableRain(ForecastFragment fragment) {
        fragment.showRain = true;
        return true;
    }

    // 按当前选中的要素更新逐小时图表数据
    static void loadElementCharts(ForecastFragment fragment) {
        if (fragment.hourForecastData != null) {
            // The text series is always refreshed: wind direction when wind is shown, weather text
            // otherwise.
            if (fragment.showWind) {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapWD(), "WD");
            } else {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapWW(), "WW");
            }
            // Every enabled element calls updateChartData, which replaces timeLabels and yValues,
            // so with several flags set the last one in this order wins.
            if (fragment.showTemp) {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapTT(), "TT");
            }
            if (fragment.showVisibility) {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapVIS(), "VIS");
            }
            if (fragment.showWind) {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapWS(), "WS");
            }
            if (fragment.showHumidity) {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapRH(), "RH");
            }
            if (fragment.showCnl) {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapCNL(), "CNL");
            }
            if (fragment.showCloud) {
                // Cloud cover is passed with type CNL, so it gets the same divide-by-ten rounding.
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapCN(), "CNL");
            }
            if (fragment.showRain) {
                fragment.updateChartData(fragment.hourForecastData.getElemStringMapRN(), "RN");
            }
        } else {
            // Without cached data chartHandler still gets what 0, with whatever series lists
            // remain.
            fragment.chartHandler.sendEmptyMessage(0);
        }
    }

}
