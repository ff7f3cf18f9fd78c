/*
 * Shows the forecast screen for the station passed in the intent. It posts form requests for
 * coordinate-based forecast data and for station or airport surface data, turns each returned
 * element map into sorted lists for the charts, and picks an animated background from a weather
 * description. showElementData is the hub: it writes shared fields (sorted keys, values, maximum
 * and minimum) and then posts message 0 to chartHandler for numeric series or message 1 to
 * textHandler for the WW and WD text series, so the fields are filled before those messages are
 * handled. The show flags decide which series loadSelectedElements feeds through it, and the value
 * 9999 marks missing coordinates and missing data values throughout.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.data.CityHourForecastData;
import com.example.testandroid.androidapp.data.StationTransmit;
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
 * 天气预报界面
 */

public class ActivityForecast extends Activity {
    LinearLayout dayLayout;
    TextView hourTitle;
    RelativeLayout rootLayout ;
    String timeLabel;
    /**
     * Set by showElementData from the non-9999 values of the most recent numeric series, together
     * with minValue.
     */
    double maxValue = 0;//最大值
    double minValue = 0;//最小值
    ArrayList<SceneLayer> sceneEffects;//背景场景图层
    HourForecastChatView hourChart = null;//逐小时曲线图
    CityHourForecastData hourData = null;//逐小时预报数据
    RNBarChartView rnChart = null;//降水
    /**
     * timeKeys and valueList are index-aligned and sorted by key; each numeric series replaces
     * both.
     */
    ArrayList<String> timeKeys = null;
    ArrayList<Double> valueList = null;
    ArrayList<String> wwKeys = null;
    ArrayList<String> wwValues = null;
    ArrayList<String> wdKeys = null;
    ArrayList<String> wdValues = null;
    /**
     * Comes from the "stationT" intent extra and must be non-null before loadWeatherData or
     * onActivityResult runs.
     */
    StationTransmit station = null;//保存地点数据
    private float latitude = 39.93f; //纬度
    private float longitude = 116.28f; //经度
    TextView currentCityText = null; //当前城市文本
    private ImageView refreshButton = null;//刷新按钮
    private ImageView locationButton = null;//定位按钮
    DayForecastChatView dayChart = null;//逐日预报
    ArrayList<String> unusedNames = null;
    ArrayList<CityDayForecastData> dayData = null;//城市逐日预报数据
    private RadioGroup weatherGroup;
    private RadioButton ttButton = null;//气温
    private RadioButton wsButton = null;//风速
    private RadioButton rhButton = null;//湿度
    private RadioButton visButton = null;//能见度
    private RadioButton cnlButton = null;//低云量
    private RadioButton cnButton ;//总云量
    private RadioButton rnButton = null;//降水
    //显示类型
    SceneSurfaceView sceneView = null;//天气背景
    boolean showTemp = true;//气温
    boolean showWind = false;//风
    boolean showHumidity = false;//湿度
    boolean showVisibility = false;//能见度
    boolean showCloudCover = false;//总云量
    boolean showPrecipitation = false;//低云量
    boolean showRain = false;//降水
    boolean showExtra = false;
    Calendar calendar = null;
    int currentHour = 9999;
    int currentDay = 9999;
    int forecastHour = 9999;
    int forecastDay = 9999;
    int visIndex = 9999;
    boolean firstLoad = true;
    String currentCity = "";
    String emptyTextLong = "----";
    String emptyTextShort = "--";
    String emptyTextA = "--";
    String emptyTextB = "--";
    /**
     * 逐小时天气预报图表
     */
    Handler chartHandler = new ForecastChartHandler(this);
    Handler emptyHandler = new ForecastCityHandler(this);
    String cityName = null;

    /**
     * Maps a two-digit hour string to a half-day label: only "01" through "12" give 上午, and
     * anything else, such as "00", "13" or an unpadded "9", gives 下午. A null argument throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    public static String getAmPm(String hour) {
        String amPm;
        switch (hour) {
            case "01":
            case "02":
            case "03":
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
            case "09":
            case "10":
            case "11":
            case "12":
                amPm = "上午";
                break;
            default:
                amPm = "下午";
        }
        return amPm;
    }

    /**
     * 返回station
     */
    final void returnStation() {
        // Sets a result only when a station exists and neither coordinate is the 9999 marker;
        // otherwise the caller gets the default RESULT_CANCELED. onBackPressed calls this before
        // super so the result is in place before the activity finishes.
        if (station != null && station.lat != 9999.0 && station.lng != 9999.0) {
            Intent data = new Intent();
            data.putExtra("stationT", station);
            setResult(RESULT_OK, data);
        }

    }

    /**
     * 显示不同天气数据
     */
    final void showElementData(HashMap<Double, String> map, String element) {
        if (map != null) {
            Set<Double> set = map.keySet();
            Double[] keys = new Double[set.size()];
            set.toArray(keys);
            // Sorting the keys ascending makes each pair of parallel lists line up index by index
            // in key order, whatever order the map iterates in.
            Arrays.sort(keys);
            // "WW" and "WD" fill text lists and post what 1 to textHandler; every other element
            // takes the numeric branch, which posts what 0 to chartHandler.
            if (element.equals("WW")) {
                wwKeys = new ArrayList<>(set.size());
                wwValues = new ArrayList<>(set.size());
                for (int j = 0; j < set.size(); j++) {
                    double key = keys[j];
                    wwKeys.add(String.valueOf(keys[j]));
                    wwValues.add(map.get(key));
                }
                Message message = new Message();
                message.what = 1;
                textHandler.sendMessage(message);
            } else if (element.equals("WD")) {
                wdKeys = new ArrayList<>(set.size());
                wdValues = new ArrayList<>(set.size());
                for (int j = 0; j < set.size(); j++) {
                    double key = keys[j];
                    wdKeys.add(String.valueOf(keys[j]));
                    wdValues.add(map.get(key));
                }
                Message message = new Message();
                message.what = 1;
                textHandler.sendMessage(message);
            } else {
                // The extremes start outside any real range, so the first valid value replaces
                // both. Entries of 9999 stay in valueList but are skipped here: values 3, 9999, 7
                // give maxValue 7 and minValue 3. If every value is 9999, max stays -99999 and min
                // stays 99999.
                maxValue = -99999;
                minValue = 99999;
                timeKeys = new ArrayList<>(set.size());
                valueList = new ArrayList<>(set.size());
                for (int j = 0; j < set.size(); j++) {
                    double key = keys[j];
                    timeKeys.add(String.valueOf(keys[j]));
                    // Every map value must parse as a number, or Double.valueOf throws
                    // NumberFormatException.
                    double value = Double.valueOf(map.get(key));
                    // CNL is divided by 10 and rounded half-up to two places, e.g. 75 becomes 7.5
                    // and 33 becomes 3.3; the 9999 marker is kept.
                    if (element.equals("CNL") && value != 9999.0) {
                        BigDecimal bigDecimal = new BigDecimal(value / (double) 10);
                        value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                    valueList.add(value);
                    if (maxValue < value && value != 9999.0) {
                        maxValue = value;
                    }
                    if (minValue > value && value != 9999.0) {
                        minValue = value;
                    }
                }
                // Sent only after all shared fields for this series are written.
                Message message = new Message();
                message.what = 0;
                chartHandler.sendMessage(message);
            }

        } else {
            // A null map clears all three list pairs and still posts what 0, so the chart message
            // arrives with null lists.
            wwKeys = null;
            wwValues = null;
            wdKeys = null;
            wdValues = null;
            timeKeys = null;
            valueList = null;
            chartHandler.sendEmptyMessage(0);
        }
    }


    /**
     * 加载当前输出城市对应的天气情况
     */
    void loadWeatherData() {
        // Dereferences station without a null check. Valid coordinates start two requests: the
        // full element list, answered by ForecastActivityListener, and "MXT", answered by
        // ForecastCallback. hourData is reset first, so loadSelectedElements posts an empty chart
        // until hourData is set again.
        if (station.lat != 9999f && station.lng != 9999f) {//经纬度有效
            double lat = station.lat;
            double lng = station.lng;
            if (hourData != null) {
                hourData = null;
            }
            String basePath = "http://weather1.weather-data.example/stationdata_cityfc/datafromlatlng";
            HashMap<String, String> stHashMap = new HashMap<>();
            stHashMap.put("lat", String.valueOf(lat));
            stHashMap.put("lng", String.valueOf(lng));
            stHashMap.put("elem", "TT,VIS,WS,CNL,RH,RN,WW,WD,CN,WDF");
            HttpUtils.postForm(basePath, stHashMap, new ForecastActivityListener(this));
            String path1 = "http://weather1.weather-data.example/stationdata_cityfc/datafromlatlng";
            double cLat = station.lat;
            double cLng = station.lng;
            double I14Lat = cLat;
            double i14Lng = cLng;
            String CorGROUND = "MXT";
            HashMap<String, String> eleHashMap = new HashMap<>();
            eleHashMap.put("lat", String.valueOf(I14Lat));
            eleHashMap.put("lng", String.valueOf(i14Lng));
            eleHashMap.put("elem", CorGROUND);
            HttpUtils.postForm(path1, eleHashMap, new ForecastCallback(this));

        } else {
            currentCityText.setText("无数据");
        }
        // The station-code lookup runs whether or not the coordinates were valid. isAirport
        // chooses the endpoint and the callback, and nothing is sent when stationCode is null.
        String path0 = "";
        if (station.isAirport) {
            //机场
            if (station.stationCode != null) {
                path0 = "http://weather1.weather-data.example/airportdata_surf/datafromcode";
                HashMap<String, String> stHashMap = new HashMap<>();
                stHashMap.put("code", station.stationCode);
                HttpUtils.postForm(path0, stHashMap, new AirportLookupCallback(this));

            }
        } else {
            //普通站点
            path0 = "http://weather1.weather-data.example/stationdata_surf/datafromcode?code=";
            StringBuilder stringBuilder = new StringBuilder(path0);
            stringBuilder.append(station.stationCode);
            if (station.stationCode != null) {
                path0 = "http://weather1.weather-data.example/stationdata_surf/datafromcode";
                HashMap<String, String> stHashMap = new HashMap<>();
                stHashMap.put("code", station.stationCode);
                HttpUtils.postForm(path0, stHashMap, new StationLookupCallback(this));
            }

        }
    }

    /**
     * 无天气现象时显示默认背景
     */
    void showDefaultScene() {
        // Empties the layer list and shows bg_na with a null layer list.
        if (sceneEffects == null) {
            sceneEffects = new ArrayList<>();
        }
        sceneEffects.clear();
        sceneView.setScene(R.drawable.bg_na, null);
    }

    /**
     * 根据天气现象切换背景场景
     */
    void showWeatherScene(String weather) {
        // Keywords are tested in a fixed order and the first match wins. "雨夹雪" gets snow rather
        // than rain because 雪 is tested before 雨, and "多云转晴" gets the cloud layer before sunshine.
        // When nothing matches, the layer list is left empty and setScene is not called. weather
        // must be non-null.
        if (sceneEffects == null) {
            sceneEffects = new ArrayList<>();
        }
        sceneEffects.clear();
        if (weather.contains("霾") || weather.contains("尘") || weather.contains("沙")) {
            sceneEffects.add(new SandView(this));
            sceneView.setScene(R.drawable.bj_wumai, sceneEffects);
        } else if (weather.contains("雾")) {
            sceneEffects.add(new FogLayer(this));
            sceneView.setScene(R.drawable.bj_wu, sceneEffects);
        } else if (weather.contains("雪") || weather.contains("冰")) {
            sceneEffects.add(new SnowView(this));
            sceneView.setScene(R.drawable.bj_xue, sceneEffects);
        } else if (weather.contains("雨") || weather.contains("水")) {
            sceneEffects.add(new RainLayer(this));
            sceneView.setScene(R.drawable.bj_yu, sceneEffects);
        } else if (weather.contains("阴") || weather.contains("漏斗云")) {
            sceneEffects.add(new CloudPanLayer(this));
            sceneView.setScene(R.drawable.bj_yin, sceneEffects);
        } else if (weather.contains("云")) {
            sceneEffects.add(new CloudLayer(this));
            sceneView.setScene(R.drawable.bj_duoyun, sceneEffects);
        } else if (weather.contains("晴")) {
            sceneEffects.add(new SunshineView(this));
            sceneView.setScene(R.drawable.bj_qing, sceneEffects);
        }
    }

    /**
     * 清除所有要素的显示状态
     */
    void resetElementFlags() {
        // Clears seven of the element flags; showExtra is left unchanged.
        showTemp = false;
        showWind = false;
        showHumidity = false;
        showVisibility = false;
        showPrecipitation = false;
        showRain = false;
        showCloudCover = false;
    }

    /**
     * 按当前选中的要素显示逐小时数据
     */
    void loadSelectedElements() {
        // The text series always loads first (WD when showWind is set, else WW), then one numeric
        // series for each set flag. Each numeric call overwrites timeKeys, valueList, maxValue and
        // minValue, so with several flags set those fields end up holding the last enabled series.
        // showPrecipitation selects the CNL map. showCloudCover passes the CN map under "CNL", so
        // its values are also divided by ten.
        if (hourData != null) {
            if (showWind) {
                showElementData(hourData.getElemStringMapWD(), "WD");
            } else {
                showElementData(hourData.getElemStringMapWW(), "WW");
            }
            if (showTemp) {
                showElementData(hourData.getElemStringMapTT(), "TT");
            }
            if (showVisibility) {
                showElementData(hourData.getElemStringMapVIS(), "VIS");
            }
            if (showWind) {
                showElementData(hourData.getElemStringMapWS(), "WS");
            }
            if (showHumidity) {
                showElementData(hourData.getElemStringMapRH(), "RH");
            }
            if (showPrecipitation) {
                showElementData(hourData.getElemStringMapCNL(), "CNL");
            }
            if (showCloudCover) {
                showElementData(hourData.getElemStringMapCN(), "CNL");
            }
            if (showRain) {
                showElementData(hourData.getElemStringMapRN(), "RN");
            }
        } else {
            // With no hourly data yet, only an empty chart message is posted.
            chartHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Receives what 1 after the WW or WD text lists are rebuilt.
     */
    Handler textHandler = new ForecastMessageHandler(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The returned list holds city name, station code, latitude and longitude at
                // indexes 0 to 3. The coordinates must parse as numbers.
                if (resultCode == RESULT_OK) {
                    ArrayList<String> getBundle = data.getStringArrayListExtra("cityStationInfo");//返回string
                    String cityName = getBundle.get(0);
                    String stationCode = getBundle.get(1);
                    double returnLatitude = Double.valueOf(getBundle.get(2));
                    double returnLongitude = Double.valueOf(getBundle.get(3));
                    latitude = (float) returnLatitude;
                    longitude = (float) returnLongitude;
                    // The local cityName shadows the field, so only station.cityName takes the new
                    // name; station must already exist.
                    station.cityName = cityName;
                    station.lat = latitude;
                    station.lng = longitude;
                    station.stationCode = stationCode;
                    loadWeatherData();
                } else if (resultCode == 2) {
                    loadWeatherData();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        returnStation();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only for changes the manifest lets the activity handle itself. Landscape gives
        // the daily chart a fixed 400 dp height; portrait lets it fill its parent. dayChart is
        // bound in onCreate.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时的布局
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(this, 400f));
            dayChart.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams dailyChatParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dayChart.setLayoutParams(dailyChatParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_forecast);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_forecast);
        dayLayout = (LinearLayout) findViewById(R.id.ll_fore_day);
        hourTitle = (TextView) findViewById(R.id.hourtitle);
        Intent intent = getIntent();
        // loadWeatherData at the end of onCreate dereferences station, so this extra is required.
        station = (StationTransmit) intent.getSerializableExtra("stationT");
        calendar = Calendar.getInstance();
        sceneView = (SceneSurfaceView) findViewById(R.id.ssv_forecast);
        hourChart = findViewById(R.id.hourFCchat);//逐小时天气
        dayChart = findViewById(R.id.dayFCchat);//逐日天气
        rnChart = findViewById(R.id.rn_bar_chart);//降水
        currentCityText = findViewById(R.id.curCityForecast);//当前城市
        forecastLayout =  findViewById(R.id.ll_forecast);
        forecastLayout.setOnClickListener(new ForecastAddCityListener(this));

        locationButton = (ImageView) findViewById(R.id.fragement_forecast_location);
        refreshButton = (ImageView) findViewById(R.id.fragement_forecast_refresh);
        weatherGroup = findViewById(R.id.weathergroup);
        ttButton = findViewById(R.id.TTButton);//气温
        wsButton = findViewById(R.id.WSButton);//风速
        rhButton = findViewById(R.id.RHButton);//湿度
        visButton = findViewById(R.id.VISButton);//能见度
        cnlButton = findViewById(R.id.CNLButton);//低云量
        cnButton = findViewById(R.id.CNButton);//总云量
        rnButton = findViewById(R.id.RNButton);//降水
        weatherGroup.setOnCheckedChangeListener(new ForecastUnitSwitchListener(this));
        // Runs last so that every view it may write, such as currentCityText, is already bound.
        loadWeatherData();//加载天气数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh layer list is made on each resume; both scene methods also create one if it is
        // null.
        sceneEffects = new ArrayList<>();
        locationButton.setVisibility(View.INVISIBLE);
        locationButton.setOnClickListener(new ForecastNoopClickListener(this));
        // The refresh image becomes R.drawable.left and its tap goes to ForecastConfirmListener,
        // while the location button is hidden and given ForecastNoopClickListener.
        refreshButton.setImageResource(R.drawable.left);
        refreshButton.setOnClickListener(new ForecastConfirmListener(this));
    }



    private LinearLayout forecastLayout;
    private static int requestTimeout = 15000;
}
