/*
 * Shows current weather for a chosen surface station or airport on a globe view, with optional
 * radar, satellite-cloud and PM2.5 overlays and a point-forecast panel that all share one time
 * seek bar. A position arrives from a location fix, a search result or the host activity's
 * StationTransmit. loadStationInfo then asks the server for the nearest station or airport, and
 * the callbacks passed to HttpUtils.postForm call back into static helpers such as showSurfaceData
 * and showPointData to fill the views. The flags radarOn, satelliteOn, pm25On and cityPointMode
 * are kept mutually exclusive: switching one on first switches the others off and stops playback.
 * The flags paused and loading gate the toggles. Every view field is set in onCreateView, so
 * nothing here may run before it.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.activity.TrendActivity;
import com.example.testandroid.androidapp.activity.WeatherActivity;
import com.example.testandroid.androidapp.city.CityAddEdit;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.city.WeatherPopup;
import com.example.testandroid.androidapp.data.AQIData;
import com.example.testandroid.androidapp.data.Ariport;
import com.example.testandroid.androidapp.data.CityPointData;
import com.example.testandroid.androidapp.data.HighStation;
import com.example.testandroid.androidapp.data.Station;
import com.example.testandroid.androidapp.data.StationTransmit;
import com.example.testandroid.androidapp.data.WeatherIndexData;
import com.example.testandroid.androidapp.render.EarthView;
import com.example.testandroid.androidapp.render.Sphere;
import com.example.testandroid.androidapp.fragment.ContextFragment;
import com.example.testandroid.androidapp.fragment.city.CityHighHighFragment;
import com.example.testandroid.androidapp.fragment.city.CityHighLowFragment;
import com.example.testandroid.androidapp.fragment.city.CityPointFragment;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.isolineOrAreaView.RadarForecastManager;
import com.example.testandroid.androidapp.isolineOrAreaView.RadarOverlayController;
import com.example.testandroid.androidapp.isolineOrAreaView.SatelliteCloudController;
import com.example.testandroid.androidapp.utils.AnimationHelper;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.LocationHelper;
import com.example.testandroid.androidapp.utils.NetworkUtils;
import com.example.testandroid.androidapp.utils.NumberChecker;
import com.example.testandroid.androidapp.utils.SafeNumbers;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.utils.WindUtils;
import com.example.testandroid.androidapp.utils.WindUtils2;
import com.example.testandroid.androidapp.view.CustomViewPagerWithClick;
import com.example.testandroid.androidapp.view.ImageViewWithTranslucent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class FragmentCity extends ContextFragment {
    /**
     * Latitude text paired with lngText. toggleGlobePoint refuses to open the point panel while
     * either is null or empty, and it parses both as doubles.
     */
    String latText = "";
    boolean radarOn;
    boolean satelliteOn;
    /**
     * True while playback is running, not while it is stopped. togglePlay sets it after starting
     * the timer and showing the pause icon.
     */
    boolean paused;
    /**
     * Set by showLoading and cleared by clearLoading. While it is true, the overlay toggles and
     * toggleGlobePoint ignore every call.
     */
    boolean loading;
    /**
     * When true, the next point-forecast response stores its forecast time in baseTime and clears
     * this flag.
     */
    boolean firstLoad = true;
    AQIData aqiData;
    private ImageViewWithTranslucent weatherAnalysisButton;
    private ImageViewWithTranslucent pm25Button;
    /**
     * Today's day of month. It is set with curMonth and curYear in onCreateView from the device
     * calendar.
     */
    private int curDay;
    HighStation highStation;
    ImageView windIcon;
    Button searchStationButton;
    Button searchAirportButton;
    /**
     * Surface-station record read by showSurfaceData and WeatherPopup when station.isAirport is
     * false. The airport field below plays the same part otherwise.
     */
    Station station2 = null;
    Ariport airport = null;
    TextView cityPointLatLng;
    private int curMonth;
    private RelativeLayout seekBarLayout;
    LinearLayout aqiLayout;
    private CustomViewPagerWithClick cityPager;
    SeekBar timeSeekBar;
    ProgressBar progressBar;
    TextView seekBarTime;
    private ImageViewWithTranslucent globeButton = null;
    private ImageView playButton;
    private int curYear;
    private View rootView = null;
    private RelativeLayout mapContainer;
    private LinearLayout cityLayout;
    TextView windDirText;
    private ImageViewWithTranslucent radarButton;
    private ImageViewWithTranslucent cloudButton;
    TextView cityNameText = null;
    @BindView(R.id.tv_day_one) TextView tvDayOne;
    @BindView(R.id.tv_day_two) TextView tvDayTwo;
    @BindView(R.id.tv_day_one_tt) TextView tvDayOneTt;
    @BindView(R.id.tv_day_two_tt) TextView tvDayTwoTt;
    @BindView(R.id.tv_day_one_ww) TextView tvDayOneWw;
    @BindView(R.id.tv_day_two_ww) TextView tvDayTwoWw;
    @BindView(R.id.iv_day_one_ww) ImageView ivDayOneWw;
    @BindView(R.id.iv_day_two_ww) ImageView ivDayTwoWw;
    @BindView(R.id.ll_forecast) LinearLayout llForecast;
    /**
     * Three-level string map handed unchanged to WeatherPopup.
     */
    Map<String, Map<String, Map<String, String>>> cityData;
    /**
     * Shared station state taken from the host activity in onCreateView and replaced by the result
     * of request code 5. A coordinate of 9999 means no position is set.
     */
    StationTransmit station;
    TextView weatherDataText = null;
    ImageView weatherIcon = null;
    private LocationHelper locationHelper;
    /**
     * Default coordinates. showSurfaceData overwrites them with the observed station's or
     * airport's own position.
     */
    float lat = 39.93f;
    float lng = 116.28f;
    RelativeLayout weatherLabel = null;
    ImageView aqiIcon;
    private RelativeLayout cityPointLayout;
    TextView cityPointTime;
    TextView aqiValue;
    TextView windSpeedText;
    ImageView leftArrow;
    ImageView rightArrow;
    TextView aqiDesc;
    WeatherIndexData indexData;
    private static final String cityData2Url = "http://weather.example/stationdata_cityfc/datafromlatlng";
    private static final String airportUrl = "http://weather.example/airportdata_surf/datafromcode";
    /**
     * This flag and needRefreshAgain are always set to true together: on refresh, on locate, after
     * a search result, and when the fragment is shown again.
     */
    boolean needRefresh = true;
    boolean needRefreshAgain = true;
    EarthView mapView = null;
    /**
     * One listener shared by most buttons in the layout; each is registered in onCreateView or
     * onActivityCreated.
     */
    View.OnClickListener clickListener = new CityClickListener(this);
    /**
     * Click parity for the globe button. An even count opens the point panel and an odd count
     * closes it.
     */
    int clickCount = 0;
    ImageView globeIcon = null;
    boolean cityPointMode = false;
    /**
     * Coordinates of the last point-forecast request started from toggleGlobePoint.
     */
    String lastLat = "";
    String lastLng = "";
    String lngText = "";
    /**
     * Given to the map view in onCreateView so the map can post its messages here.
     */
    private Handler mapHandler = new LocationHandler(this);

    /**
     * The three overlay controllers are fetched through getInstance on first use and then kept for
     * later toggles.
     */
    RadarOverlayController radarView;
    RadarForecastManager pm25View;
    SatelliteCloudController satelliteView;
    /**
     * WGS-84 equatorial radius of the Earth, in kilometres.
     */
    private static float earthRadius = 6378.137F;
    /**
     * Holds the three pages in a fixed order: point, high-high, high-low. The casts in
     * showPointData depend on that order.
     */
    List<Fragment> fragments;
    /**
     * Seek-bar position where playback starts. togglePlay sets it to -1 when the bar is already at
     * its maximum.
     */
    int playProgress;
    /**
     * Gets message 8 for playback steps, message 9 1.5 s after showLoading, and message 1 from
     * loadHighStationData.
     */
    Handler timerHandler = new FragmentCityHandler(this);
    /**
     * Forecast time of the first point-forecast response after firstLoad was set.
     */
    String baseTime;
    long lastLoadTime;
    TextView globeText;
    /**
     * Latest point-forecast response, read by showPointData.
     */
    CityPointData cityPointData;

    boolean pm25On;

    private ImageViewWithTranslucent cityOneButton;
    TextView issueDateText = null;
    ImageView locationButton = null;
    ImageView refreshButton = null;

    /**
     * Shows the latest surface observation of the selected station or airport.
     */
    static void showSurfaceData(FragmentCity city) {
        // Resets every output to the no-data state first, so a branch that fills nothing leaves no
        // value from the previous station on screen.
        city.weatherIcon.setImageBitmap(null);
        city.windDirText.setVisibility(View.GONE);
        city.windSpeedText.setVisibility(View.GONE);
        city.windIcon.setVisibility(View.GONE);
        city.issueDateText.setText("无数据");
        city.weatherDataText.setText("--℃");
        String time = "";
        String nameWithCode = "";
        String temperature = "";
        String name = "";
        String windDirection = "";
        float windSpeed;
        float windDegree;
        // Three sources: the surface record when isAirport is false, the airport record when
        // present, and fixed placeholders when the chosen record is null.
        if (!city.station.isAirport) {
            if (city.station2 != null) {
                if (city.station2.getCityName() == null) {
                    name = "无站名";
                } else {
                    name = city.station2.getCityName();
                }
                nameWithCode = name + "(" + city.station2.getStationCode() + ")";
                if (city.station2.getValueTT() != null && !"".equals(city.station2.getValueTT())) {
                    // Rounds the reading to a whole degree, so "23.6" becomes 24 followed by the
                    // degree sign. A non-numeric value makes Float.parseFloat throw
                    // NumberFormatException.
                    temperature = Math.round(Float.parseFloat(city.station2.getValueTT())) + "℃";
                } else {
                    // A bare degree sign marks a missing temperature. The display step below turns
                    // it into "--℃".
                    temperature = "℃";
                }
                if (city.station2.getTime() != null && !"".equals(city.station2.getTime())) {
                    time = city.station2.getTime();
                } else {
                    time = "--";
                }
                if (city.station2.getValueWDF() != null && !"".equals(city.station2.getValueWDF())) {
                    windDirection = city.station2.getValueWDF();
                }
                // 9999 marks a missing weather code. Codes 0 to 3 take the icon from the text code
                // WTHC, and any other code is mapped directly. For example, code 2 uses WTHC,
                // while code 61 asks getIconResId(61). A result of -1 means no icon.
                if (city.station2.getValueWTH() != 9999) {
                    int valueWTH = city.station2.getValueWTH();
                    if (valueWTH >= 0 && valueWTH <= 3) {
                        if (city.station2.getValueWTHC() != null) {
                            int iconRes = WeatherIconUtils.getIconResId(city.station2.getValueWTHC());
                            if (iconRes == -1) {
                                city.weatherIcon.setImageBitmap(null);
                            } else {
                                city.weatherIcon.setImageResource(iconRes);
                            }
                        }
                    } else {
                        int iconRes = WeatherIconUtils.getIconResId(valueWTH);
                        if (iconRes != -1) {
                            city.weatherIcon.setImageResource(iconRes);
                        }
                    }
                }
                // Stores the observing station's own position. The map, however, is centred later
                // on station.lat and station.lng.
                city.lat = (float) city.station2.getLat();
                city.lng = (float) city.station2.getLon();
                if (city.station2.getValueWD() != null && !"".equals(city.station2.getValueWD())) {
                    windDegree = Float.parseFloat(city.station2.getValueWD());
                } else {
                    // -1 marks a missing wind degree or speed. The display steps below test for
                    // exactly -1.0F.
                    windDegree = -1.0F;
                }
                if (city.station2.getValueWS() != null && !"".equals(city.station2.getValueWS())) {
                    windSpeed = Float.parseFloat(city.station2.getValueWS());
                } else {
                    windSpeed = -1.0F;
                }
            } else {
                name = "无站名";
                temperature = "℃";
                time = "--";
                city.weatherIcon.setImageBitmap(null);
                windSpeed = -1.0F;
                windDegree = -1.0F;
                windDirection = "";
            }
        } else if (city.airport != null) {
            // Status "0" means the airport response carries data. For any other status, name, code
            // and time stay empty, so the name line is blank and the date line shows the no-data
            // text.
            if (city.airport.status_code.equals("0")) {
                if (city.airport.getCityName() == null) {
                    name = "无站名";
                } else {
                    name = city.airport.getCityName();
                }
                nameWithCode = name + "(" + city.airport.getCode4() + ")";
                if (city.airport.getValueTT() != null && !"".equals(city.airport.getValueTT())) {
                    temperature = Math.round(Float.parseFloat(city.airport.getValueTT())) + "℃";
                } else {
                    temperature = "℃";
                }
                time = city.airport.getTime() != null && !"".equals(city.airport.getTime()) ? city.airport.getTime() : "--";
                if (city.airport.getValueWDF() != null && !"".equals(city.airport.getValueWDF())) {
                    windDirection = city.airport.getValueWDF();
                }
                if (city.airport.getWTH1() != 9999) {
                    int wth1 = city.airport.getWTH1();
                    if (wth1 >= 0 && wth1 <= 3) {
                        if (city.airport.getWTH1C() != null) {
                            int iconRes = WeatherIconUtils.getIconResId(city.airport.getWTH1C());
                            if (iconRes == -1) {
                                city.weatherIcon.setImageBitmap(null);
                            } else {
                                city.weatherIcon.setImageResource(iconRes);
                            }
                        }
                    } else {
                        int iconRes = WeatherIconUtils.getIconResId(wth1);
                        if (iconRes != -1) {
                            city.weatherIcon.setImageResource(iconRes);
                        }
                    }
                }
                city.lat = (float) city.airport.getLat();
                city.lng = (float) city.airport.getLon();
            }
            // Wind is read from the airport record whatever its status code.
            if (city.airport.getValueWD() != null && !"".equals(city.airport.getValueWD())) {
                windDegree = Float.parseFloat(city.airport.getValueWD());
            } else {
                windDegree = -1.0F;
            }
            if (city.airport.getValueWS() != null && !"".equals(city.airport.getValueWS())) {
                windSpeed = Float.parseFloat(city.airport.getValueWS());
            } else {
                windSpeed = -1.0F;
            }
        } else {
            name = "无站名";
            temperature = "℃";
            time = "--";
            city.weatherIcon.setImageBitmap(null);
            windSpeed = -1.0F;
            windDegree = -1.0F;
            windDirection = "";
        }
        // The code is appended only when the branch built one. For example, name "Name" and code
        // "ABCD" give "Name(ABCD)". Otherwise only the name or placeholder is shown.
        if ("".equals(nameWithCode)) {
            city.cityNameText.setText(name);
        } else {
            city.cityNameText.setText(nameWithCode);
        }
        if (temperature.equals("℃")) {
            city.weatherDataText.setText("--℃");
        } else {
            city.weatherDataText.setText(temperature);
        }
        // time is expected as yyyyMMddHHmmss. The first eight characters give the date parts used
        // in the published-date text.
        if (time != null && !time.equals("")) {
            if (time.equals("--")) {
                city.issueDateText.setText("无数据");
                return;
            }
            String year = time.substring(0, 4);
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            time.substring(8, 10);
            time.substring(10, 12);
            time.substring(12);
            Calendar instance = Calendar.getInstance();
            long now = instance.getTimeInMillis();
            // parseTime reads the string as GMT+8, so the age below is correct whatever the device
            // time zone.
            instance.setTime(parseTime(time));
            // Age of the observation in whole seconds. For example, 1800 s gives "30分钟前", 5400 s
            // falls in the under-10800 band, and 40000 s falls in the last band. A zero or
            // negative age (a future timestamp) shows the one-minute text.
            long seconds = (now - instance.getTimeInMillis()) / 1000L;
            // Relative description of how long ago the observation was made
            StringBuffer buffer = new StringBuffer();
            String label;
            if (seconds <= 0L) {
                label = buffer.append("1分钟前").toString();
            } else if (seconds < 3600L) {
                label = buffer.append(seconds / 60L + "分钟前").toString();
            } else if (seconds < 10800L) {
                label = "刚刚";
            } else if (seconds < 21600L) {
                label = "稍前";
            } else if (seconds < 32400L) {
                label = "之前";
            } else {
                label = "早先";
            }
            if (label == time) {
                city.issueDateText.setText(new StringBuilder().append(year).append("年").append(month).append("月").append(day)
                        .append("日") + "发布");
            } else {
                // The relative label is followed by the observed suffix.
                city.issueDateText.setText(label + "观测");
            }
        } else {
            city.issueDateText.setText("无数据");
        }
        // The wind icon spins only when a degree was measured. Otherwise it is hidden.
        if (windDegree != -1.0F) {
            if (city.windIcon.getVisibility() == View.GONE) {
                city.windIcon.setVisibility(View.VISIBLE);
            }
            // Spins the wind icon once about its own centre (pivot 0.5/0.5) over one second. The
            // listener receives the measured degree.
            RotateAnimation animation = new RotateAnimation(0.0F, 359.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(1000L);
            animation.setAnimationListener(new FragmentCityAnimListener(city, windDegree));
            city.windIcon.setAnimation(animation);
        } else if (city.windIcon.getVisibility() == View.VISIBLE) {
            city.windIcon.setVisibility(View.GONE);
        }
        // A direction name from the record takes priority. Without one, a measured degree is
        // turned into a name by WindUtils.
        if (!"".equals(windDirection)) {
            if (city.windDirText.getVisibility() == View.GONE) {
                city.windDirText.setVisibility(View.VISIBLE);
            }
            city.windDirText.setText(windDirection);
        } else if (windDegree != -1.0F) {
            city.windDirText.setText(WindUtils.getWindDirectionName(windDegree));
        } else if (city.windDirText.getVisibility() == View.VISIBLE) {
            city.windDirText.setVisibility(View.GONE);
        }
        if (windSpeed != -1.0F) {
            if (city.windSpeedText.getVisibility() == View.GONE) {
                city.windSpeedText.setVisibility(View.VISIBLE);
            }
            // The speed is shown as a Beaufort level from WindUtils2 followed by the level suffix.
            city.windSpeedText.setText(WindUtils2.getBeaufortLevel(windSpeed) + "级");
        } else if (city.windSpeedText.getVisibility() == View.VISIBLE) {
            city.windSpeedText.setVisibility(View.GONE);
        }
        // The map is centred on the requested position, not on the observing station's own
        // coordinates stored above.
        city.mapView.moveTo((float) city.station.lat, (float) city.station.lng);
        // Copies the resolved code and name back into the shared station so openTrend,
        // loadSurfData and the detail screen use them.
        if (!city.station.isAirport) {
            if (city.station2 != null) {
                city.station.stationCode = city.station2.getStationCode();
                city.station.cityName = city.station2.getCityName();
            }
        } else if (city.airport != null) {
            city.station.stationCode = city.airport.getCode4();
            city.station.cityName = city.airport.getCityName();
        }
    }

    /**
     * Posts the current station position. NearHighCallback handles the nearest upper-air station
     * in the reply.
     */
    static void loadNearestHighStation(FragmentCity city) {
        Map<String, String> param = new HashMap();
        param.put("lat", "" + city.station.lat);
        param.put("lng", "" + city.station.lng);
        HttpUtils.postForm("http://weather.example/station/nearesthighinfofromlatlng", param,
                new NearHighCallback(city));
    }

    /**
     * Point mode and radar are switched off first, then a WeatherPopup is built on the label view
     * from the surface or airport record, along with the high station, forecast map and index
     * data.
     */
    static void showWeatherLabel(FragmentCity city) {
        if (city.cityPointMode) {
            city.toggleCityPoint();
        }
        if (city.radarOn) {
            city.toggleRadar();
        }
        if (!city.station.isAirport) {
            new WeatherPopup(city.getContext(), city.weatherLabel, city.station2, city.highStation, city.station,
                    city.cityData, city.indexData);
        } else {
            new WeatherPopup(city.getContext(), city.weatherLabel, city.airport, city.highStation, city.station,
                    city.cityData, city.indexData);
        }
    }

    /**
     * Posts position and element code (callers pass "MXT"). ForecastCallback handles the reply.
     */
    private void loadCityData(double lat, double lng, String elem) {
        Map<String, String> param = new HashMap();
        param.put("lat", String.valueOf(lat));
        param.put("lng", String.valueOf(lng));
        param.put("elem", elem);
        HttpUtils.postForm(cityData2Url, param, new ForecastCallback(this));
    }

    /**
     * The four date parts are sent only when all of them are non-null. With any null, as
     * toggleGlobePoint passes, only the coordinates are posted. StationDataCallback handles the
     * reply.
     */
    final void loadPointData(double lat, double lng, String year, String month, String day, String hour) {
        String dataUrl = "http://weather.example/gfs/pointdata";
        String url = "http://weather.example/gfs/pointdata?lat=" + lat + "&lng=" + lng;
        if (!(year == null || month == null || day == null || hour == null)) {
            url = url + "&year=" + year + "&month=" + month + "&day=" + day + "&hour=" + hour;
        }
        Map<String, String> param = new HashMap();
        param.put("lat", String.valueOf(lat));
        param.put("lng", String.valueOf(lng));
        if (!(year == null || month == null || day == null || hour == null)) {
            param.put("year", year);
            param.put("mouth", month);
            param.put("day", day);
            param.put("hour", hour);
        }
        HttpUtils.postForm(dataUrl, param, new StationDataCallback(this));
    }

    /**
     * hasData false clears the time, the globe text and all three pages. hasData true fills them
     * from cityPointData, and only when its data and GFS parts are present.
     */
    static void showPointData(FragmentCity city, boolean hasData) {
        CityPointFragment pointFragment = (CityPointFragment) city.fragments.get(0);
        CityHighHighFragment highFragment = (CityHighHighFragment) city.fragments.get(1);
        CityHighLowFragment lowFragment = (CityHighLowFragment) city.fragments.get(2);
        if (hasData) {
            if (city.cityPointData != null && city.cityPointData.data != null && city.cityPointData.data.GFS != null) {
                CityPointData.Data.GFS.PointData value9999 = city.cityPointData.data.GFS.value9999;
                if (city.cityPointData.time != null) {
                    // time has the form "<base time>_<forecast hours>"
                    String base = city.cityPointData.time.substring(0, city.cityPointData.time.indexOf("_"));
                    String hours = city.cityPointData.time.substring(city.cityPointData.time.indexOf("_") + 1,
                            city.cityPointData.time.length());
                    String forecastTime = DateUtils.addHours(base, Integer.parseInt(hours));
                    // If DateUtils cannot add the hours, the method stops and leaves all views
                    // unchanged.
                    if (forecastTime == null) {
                        return;
                    }
                    if (city.firstLoad) {
                        city.baseTime = forecastTime;
                        city.firstLoad = false;
                    }
                    // Characters 6 to 8 of the forecast time give the day and 8 to 10 give the
                    // hour. For example, day 05, hour 14 and hours "12" give "05日14时  (+12)". The
                    // seek-bar label gets the same text only in point mode.
                    String timeText = forecastTime.substring(6, 8) + "日" + forecastTime.substring(8, 10) + "时  (+" + hours + ")";
                    city.cityPointTime.setText(timeText);
                    if (city.cityPointMode) {
                        city.seekBarTime.setText(timeText);
                    }
                }
                // Rounded TT with a degree suffix, or "--" when there is no number.
                city.globeText.setText(SafeNumbers.roundIntWithSuffix(value9999.TT, "℃", "--"));
                pointFragment.bindPoint(value9999);
                if (city.cityPointData != null && city.cityPointData.data != null && city.cityPointData.data.GFS != null) {
                    highFragment.bindLevels(city.cityPointData.data.GFS);
                }
                if (city.cityPointData != null && city.cityPointData.data != null && city.cityPointData.data.GFS != null) {
                    lowFragment.bindLevels(city.cityPointData.data.GFS);
                }
            }
        } else {
            city.cityPointTime.setText("--");
            city.globeText.setText("--");
            pointFragment.bindPoint(null);
            highFragment.bindLevels(null);
            lowFragment.bindLevels(null);
        }
    }

    /**
     * Clears the loading flag and always returns false.
     */
    static boolean clearLoading(FragmentCity city) {
        city.loading = false;
        return false;
    }

    /**
     * Returns null for empty or unparsable text. A new formatter is built on each call, fixed to
     * GMT+8.
     */
    static Date parseTime(String str) {
        Date date = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                SimpleDateFormat f2 = new SimpleDateFormat("yyyyMMddHHmmss");
                f2.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                date = f2.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Does nothing while loading. Switching off resets the seek bar and its label, hides the bar
     * and detaches the manager. Switching on turns off every other mode and stops playback before
     * attaching. The flag is flipped last, so the nested toggles still see the old state.
     */
    final void togglePm25() {
        if (!this.loading) {
            if (this.pm25On) {
                this.pm25Button.setImageResource(R.drawable.pm25);
                this.timeSeekBar.setProgress(0);
                this.seekBarTime.setText("--日--时 +---");
                this.seekBarLayout.setVisibility(View.GONE);
                this.pm25View.detach();
            } else {
                if (this.cityPointMode) {
                    toggleCityPoint();
                }
                if (this.satelliteOn) {
                    toggleSatellite();
                }
                if (this.radarOn) {
                    toggleRadar();
                }
                if (this.paused) {
                    togglePlay();
                }
                this.pm25Button.setImageResource(R.drawable.pm25_selected);
                if (this.pm25View == null) {
                    this.pm25View = RadarForecastManager.getInstance(getActivity());
                }
                this.seekBarLayout.setVisibility(View.VISIBLE);
                this.pm25View.attach(this.mapView, this.timeSeekBar, this.seekBarTime);
                // showLoading must come after the nested toggles, because each toggle ignores
                // calls while loading is true and would otherwise leave its mode on.
                showLoading();
            }
            this.pm25On = !this.pm25On;
        }
    }

    /**
     * Spins the refresh icon, marks a refresh and looks up the station again for the current
     * position.
     */
    static void refreshStation(FragmentCity city) {
        AnimationHelper.rotateImage(city.refreshButton, 360.0F);
        city.needRefresh = true;
        city.needRefreshAgain = true;
        city.loadStationInfo();
    }

    /**
     * When playback is running, it is stopped: pending step messages are removed and the progress
     * resets. When it is stopped, it starts only if some mode is on. Otherwise the method returns
     * without flipping the flag.
     */
    final void togglePlay() {
        if (this.paused) {
            this.playProgress = 0;
            this.timerHandler.removeMessages(8);
            this.playButton.setBackgroundResource(R.drawable.icon_play);
            if (this.pm25On && this.pm25View != null) {
                this.timeSeekBar.setProgress(0);
            }
        } else if (this.cityPointMode || this.radarOn || this.satelliteOn || this.pm25On) {
            this.playProgress = this.timeSeekBar.getProgress();
            // For example, with maximum 72 and progress 72, playProgress becomes -1. At progress
            // 10 it stays 10.
            if (this.playProgress == this.timeSeekBar.getMax()) {
                this.playProgress = -1;
            }
            // The first step message is due one second after starting.
            this.timerHandler.sendEmptyMessageDelayed(8, 1000);
            this.playButton.setBackgroundResource(R.drawable.icon_pause);
        } else {
            return;
        }
        this.paused = !this.paused;
    }

    /**
     * Highlights the station segment, clears the airport flag and repeats the lookup for the
     * current position.
     */
    static void selectStation(FragmentCity city) {
        city.searchStationButton.setBackgroundResource(R.drawable.left_while_borde_rounded_focused);
        city.searchStationButton.setTextColor(Color.parseColor("#23242a"));
        city.searchAirportButton.setBackgroundResource(R.drawable.right_while_borde_rounded);
        city.searchAirportButton.setTextColor(Color.parseColor("#ffffff"));
        city.station.isAirport = false;
        city.loadStationInfo();
    }

    /**
     * Unlike the overlay toggles, this neither checks loading nor switches other modes off;
     * callers do that. Entering point mode sets the seek bar to 0 with a maximum of 72.
     */
    final void toggleCityPoint() {
        if (this.cityPointMode) {
            this.cityPointMode = false;
            this.globeButton.setImageResource(R.drawable.globelocation);
            this.globeIcon.setVisibility(View.GONE);
            this.globeText.setVisibility(View.GONE);
            this.cityPointLayout.setVisibility(View.GONE);
            this.seekBarLayout.setVisibility(View.GONE);
            return;
        }
        this.cityPointMode = true;
        this.globeButton.setImageResource(R.drawable.city_point_run);
        this.globeIcon.setVisibility(View.VISIBLE);
        this.globeText.setVisibility(View.VISIBLE);
        this.cityPointLayout.setVisibility(View.VISIBLE);
        this.seekBarLayout.setVisibility(View.VISIBLE);
        this.timeSeekBar.setProgress(0);
        this.timeSeekBar.setMax(72);
    }

    /**
     * Highlights the airport segment, sets the airport flag and repeats the lookup for the current
     * position.
     */
    static void selectAirport(FragmentCity city) {
        city.searchStationButton.setBackgroundResource(R.drawable.left_while_borde_rounded);
        city.searchStationButton.setTextColor(Color.parseColor("#ffffff"));
        city.searchAirportButton.setBackgroundResource(R.drawable.right_while_borde_rounded_focused);
        city.searchAirportButton.setTextColor(Color.parseColor("#23242a"));
        city.station.isAirport = true;
        city.loadStationInfo();
    }

    /**
     * Same pattern as togglePm25, using the radar controller's init and releaseLayer. It is
     * ignored while loading and flips radarOn last.
     */
    final void toggleRadar() {
        if (!this.loading) {
            if (this.radarOn) {
                this.radarButton.setImageResource(R.drawable.city_radar);
                this.timeSeekBar.setProgress(0);
                this.seekBarTime.setText("--日--时 +---");
                this.seekBarLayout.setVisibility(View.GONE);
                this.radarView.releaseLayer();
            } else {
                if (this.cityPointMode) {
                    toggleCityPoint();
                }
                if (this.satelliteOn) {
                    toggleSatellite();
                }
                if (this.pm25On) {
                    togglePm25();
                }
                if (this.paused) {
                    togglePlay();
                }
                this.radarButton.setImageResource(R.drawable.city_radar_fill);
                if (this.radarView == null) {
                    this.radarView = RadarOverlayController.getInstance(getActivity());
                }
                this.seekBarLayout.setVisibility(View.VISIBLE);
                this.radarView.init(this.mapView, this.timeSeekBar, this.seekBarTime);
                showLoading();
            }
            this.radarOn = !this.radarOn;
        }
    }

    /**
     * Spins the location icon, marks a refresh and asks for a location fix, checking permission
     * first.
     */
    static void locate(FragmentCity city) {
        AnimationHelper.rotateImage(city.locationButton, 360.0F);
        city.needRefresh = true;
        city.needRefreshAgain = true;
        city.requestLocation();
    }

    /**
     * A null code sends nothing. Otherwise CityDataCallback handles the upper-air index reply.
     */
    static void loadHighIndex(FragmentCity city, String code) {
        if (code != null) {
            Map<String, String> param = new HashMap();
            param.put("code", code);
            HttpUtils.postForm("http://weather.example/stationdata_high/indexfromcode", param,
                    new CityDataCallback(city));
        }
    }

    /**
     * Same pattern as toggleRadar, for the satellite-cloud controller.
     */
    final void toggleSatellite() {
        if (!this.loading) {
            if (this.satelliteOn) {
                this.cloudButton.setImageResource(R.drawable.city_satellite_cloud);
                this.timeSeekBar.setProgress(0);
                this.seekBarTime.setText("--日--时 +---");
                this.seekBarLayout.setVisibility(View.GONE);
                this.satelliteView.releaseLayer();
            } else {
                if (this.cityPointMode) {
                    toggleCityPoint();
                }
                if (this.radarOn) {
                    toggleRadar();
                }
                if (this.pm25On) {
                    togglePm25();
                }
                if (this.paused) {
                    togglePlay();
                }
                this.cloudButton.setImageResource(R.drawable.city_satellite_cloud_fill);
                if (this.satelliteView == null) {
                    this.satelliteView = SatelliteCloudController.getInstance(getActivity());
                }
                this.seekBarLayout.setVisibility(View.VISIBLE);
                this.satelliteView.init(this.mapView, this.timeSeekBar, this.seekBarTime);
                showLoading();
            }
            this.satelliteOn = !this.satelliteOn;
        }
    }

    /**
     * searchType "1" asks for surface stations and "0" for airports. The result returns under
     * request code 1.
     */
    static void openCitySearch(FragmentCity city) {
        Intent intent = new Intent(city.getActivity(), CityAddEdit.class);
        intent.putExtra("searchType", !city.station.isAirport ? "1" : "0");
        city.startActivityForResult(intent, 1);
    }

    /**
     * Message 9 is posted 1500 ms later. The flag itself is cleared through clearLoading.
     */
    final void showLoading() {
        this.loading = true;
        this.progressBar.setVisibility(View.VISIBLE);
        this.timerHandler.sendEmptyMessageDelayed(9, 1500);
    }

    /**
     * Nothing is sent without a station code. Surface stations drop the cached high station and
     * request both the observation and the AQI. Airports request only airport data, and the AQI
     * block is hidden.
     */
    final void loadSurfData() {
        if (this.station.stationCode != null) {
            if (!this.station.isAirport) {
                if (this.highStation != null) {
                    this.highStation = null;
                }
                if (this.station.stationCode != null) {
                    Map<String, String> param = new HashMap();
                    param.put("code", this.station.stationCode);
                    HttpUtils.postForm("http://weather.example/stationdata_surf/datafromcode", param,
                            new CityInfoCallback(this));
                }
                if (!this.station.isAirport && this.station.stationCode != null) {
                    Map<String, String> param = new HashMap();
                    param.put("code", this.station.stationCode);
                    HttpUtils.postForm("http://weather.example/stationdata_surf/aqidatafromcode", param,
                            new AqiCallback(this));
                } else {
                    hideAqi();
                }
            } else {
                String url = airportUrl + "?code=" + this.station.stationCode;
                if (this.station.stationCode != null) {
                    Map<String, String> param = new HashMap();
                    param.put("code", this.station.stationCode);
                    HttpUtils.postForm(airportUrl, param, new AirportDataCallback(this));
                }
                hideAqi();
            }
        }
    }

    /**
     * Hides the AQI block only if it is currently visible.
     */
    final void hideAqi() {
        if (this.aqiLayout.getVisibility() == View.VISIBLE) {
            this.aqiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the network first, then ignores the call while loading, and needs non-empty
     * coordinate texts. Overlays and playback are switched off before point mode opens or closes.
     */
    static void toggleGlobePoint(FragmentCity city) {
        if (!NetworkUtils.isNetworkAvailable(city.getActivity())) {
            ToastUtils.showToast(city.getActivity(), "没有网络连接");
        } else if (!city.loading) {
            if (city.latText != null && city.lngText != null && !city.latText.equals("") && !city.lngText.equals("")) {
                if (city.radarOn) {
                    city.toggleRadar();
                }
                if (city.satelliteOn) {
                    city.toggleSatellite();
                }
                if (city.pm25On) {
                    city.togglePm25();
                }
                if (city.paused) {
                    city.togglePlay();
                }
                // Parity decides the action. For example, count 0 opens the panel and becomes 1,
                // and count 1 closes it and becomes 2. An even count with the icon already visible
                // still bumps the count without opening.
                if (city.clickCount % 2 == 0) {
                    city.clickCount++;
                    if (city.globeIcon.getVisibility() == View.GONE) {
                        city.toggleCityPoint();
                        int[] location = new int[2];
                        city.globeIcon.getLocationOnScreen(location);
                        city.mapView.resetView();
                        // Both texts must be numeric before they are parsed. firstLoad is set so
                        // the coming response defines baseTime.
                        if (!city.latText.equals("") && NumberChecker.isNumeric(city.latText)
                                && NumberChecker.isNumeric(city.lngText)) {
                            city.cityPointLatLng.setText(CoordinateFormat.formatCoordinates(Double.parseDouble(city.latText),
                                    Double.parseDouble(city.lngText)));
                            city.loadPointData(Double.parseDouble(city.latText), Double.parseDouble(city.lngText),
                                    null, null, null, null);
                            city.firstLoad = true;
                            city.timeSeekBar.setProgress(0);
                            city.lastLat = city.latText;
                            city.lastLng = city.lngText;
                        }
                    }
                } else {
                    if (city.globeIcon.getVisibility() == View.VISIBLE) {
                        city.toggleCityPoint();
                    }
                    city.clickCount++;
                }
            } else {
                ToastUtils.showToast(city.getActivity(), "没有设定地点数据，功能无法使用");
            }
        }
    }

    /**
     * Adds the current layer of each active overlay back onto the map. It is called after
     * returning from the search and trend screens.
     */
    private void drawOverlays() {
        Sphere tileOverlay;
        if (this.radarOn && this.radarView != null) {
            tileOverlay = this.radarView.getCurrentLayer();
            if (tileOverlay != null) {
                this.mapView.addDrawable(tileOverlay);
            }
        }
        if (this.satelliteOn && this.satelliteView != null) {
            tileOverlay = this.satelliteView.getCurrentLayer();
            if (tileOverlay != null) {
                this.mapView.addDrawable(tileOverlay);
            }
        }
        if (this.pm25On && this.pm25View != null) {
            tileOverlay = this.pm25View.getTileOverlay();
            if (tileOverlay != null) {
                this.mapView.addDrawable(tileOverlay);
            }
        }
    }

    /**
     * From API 23 the permission is checked at run time. The hint dialog
     * shows when no rationale is expected, as on a first request or after "don't ask again". The
     * request is still made, and its result is handled in onRequestPermissionsResult.
     */
    final void requestLocation() {
        // Below API 23 the permission is granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
                    dialog.setMessage("此功能需要定位权限，请在设置界面开启相关权限");
                    dialog.setPositiveButton("确定", null);
                    dialog.create().show();
                }
                // Request code 0. onRequestPermissionsResult starts location when the first result
                // is granted.
                requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
            } else {
                this.locationHelper.startLocation();
            }
        } else {
            this.locationHelper.startLocation();
        }
    }

    /**
     * Passes the station's code, name and type. The result returns under request code 2.
     */
    static void openTrend(FragmentCity city) {
        Intent intent = new Intent(city.getActivity(), TrendActivity.class);
        intent.putExtra("stationCode", city.station.stationCode);
        intent.putExtra("cityName", city.station.cityName);
        intent.putExtra("isAirport", city.station.isAirport);
        city.startActivityForResult(intent, 2);
    }

    /**
     * Makes the next point-forecast response reset baseTime, and always returns true.
     */
    static boolean resetBaseTime(FragmentCity city) {
        city.firstLoad = true;
        return true;
    }

    /**
     * A latitude of 9999 means no position, and nothing is sent. Otherwise the airport or station
     * lookup endpoint is chosen by isAirport.
     */
    public final void loadStationInfo() {
        if (this.station.lat != 9999.0d) {
            if (this.station.isAirport) {
                String airportInfoUrl = "http://weather.example/airport/infofromlatlng";
                Map<String, String> param = new HashMap();
                param.put("lat", this.station.lat + "");
                param.put("lng", this.station.lng + "");
                HttpUtils.postForm(airportInfoUrl, param, new CityInfoCallback2(this));
                return;
            }
            String stationInfoUrl = "http://weather.example/station/infofromlatlng";
            Map<String, String> param = new HashMap();
            param.put("lat", this.station.lat + "");
            param.put("lng", this.station.lng + "");
            HttpUtils.postForm(stationInfoUrl, param, new StationCodeCallback(this));
        }
    }

    @Override
    public final void updateLocation(double lat, double lng, boolean isLocated) {
        super.updateLocation(lat, lng, isLocated);
        this.station.lat = lat;
        this.station.lng = lng;
        loadStationInfo();
        PrefsHelper.putString2(getActivity(), "lat", String.valueOf(lat));
        PrefsHelper.putString2(getActivity(), "lng", String.valueOf(lng));
        if (!(this.station == null || this.station.lat == 9999.0d || this.station.lng == 9999.0d)) {
            loadCityData(this.station.lat, this.station.lng, "MXT");
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), "当前网络不可用");
        } else if (!isLocated) {
            ToastUtils.showToast(getActivity(), "定位失败，请重新定位");
        }
    }

    /**
     * A null code sends nothing. CityForecastCallback gets the code along with the time-profile
     * reply.
     */
    public final void loadTimeProfile(String stationCode) {
        if (stationCode != null) {
            Map<String, String> param = new HashMap();
            param.put("code", stationCode);
            HttpUtils.postForm("http://weather.example/stationdata_high/timeprofilefromcode", param,
                    new CityForecastCallback(this, stationCode));
        }
    }

    /**
     * For an airport with refresh set, no request is made; message 1 goes to the timer handler
     * instead. Otherwise a non-null code posts the upper-air data request.
     */
    public final void loadHighStationData(String stationCode, boolean refresh) {
        if (this.station.isAirport && refresh) {
            this.timerHandler.sendEmptyMessage(1);
        } else if (stationCode != null) {
            Map<String, String> param = new HashMap();
            param.put("code", stationCode);
            HttpUtils.postForm("http://weather.example/stationdata_high/datafromcode", param,
                    new CityDataCallback2(this, refresh));
        }
    }

    public final void setMapVisible(boolean visible) {
        if (visible) {
            this.mapView.setVisibility(View.VISIBLE);
        } else {
            this.mapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        locationButton.setOnClickListener(clickListener);
        refreshButton.setOnClickListener(clickListener);
        weatherLabel.setOnClickListener(clickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    this.needRefresh = true;
                    this.needRefreshAgain = true;
                    // The list is ordered as name, code, latitude and longitude. The near-station
                    // fields are reset, with 9999 as the no-position marker, before the new
                    // station's data is loaded.
                    ArrayList<String> cityStationInfo = data.getStringArrayListExtra("cityStationInfo");
                    this.station.cityName = (String) cityStationInfo.get(0);
                    this.station.stationCode = (String) cityStationInfo.get(1);
                    this.station.lat = Double.valueOf((String) cityStationInfo.get(2));
                    this.station.lng = Double.valueOf((String) cityStationInfo.get(3));
                    this.station.nearCityName = null;
                    this.station.nearLat = 9999.0d;
                    this.station.nearLng = 9999.0d;
                    this.station.nearStationCode = null;
                    loadSurfData();
                }
                drawOverlays();
                break;
            case 2:
                drawOverlays();
                break;
            case 5:
                if (data != null) {
                    // Replaces the station reference with the one returned by the detail screen,
                    // then reloads its surface data.
                    this.station = (StationTransmit) data.getSerializableExtra("stationT");
                    loadSurfData();
                    break;
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.addRule(RelativeLayout.LEFT_OF, R.id.ll_forecast);
            param.addRule(RelativeLayout.RIGHT_OF, R.id.weatherlabel);
            this.seekBarLayout.setLayoutParams(param);
            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getActivity(), 300.0f), RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param2.addRule(RelativeLayout.BELOW, R.id.switchplace);
            this.cityPointLayout.setLayoutParams(param2);
            return;
        }
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Portrait: the point panel stays 300 dp wide.
        param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_city_button);
        param.addRule(RelativeLayout.RIGHT_OF, R.id.rl_city_button);
        this.seekBarLayout.setLayoutParams(param);
        param = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(getActivity(), 300.0f), RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param.addRule(RelativeLayout.BELOW, R.id.switchplace);
        this.cityPointLayout.setLayoutParams(param);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_city, container, false);
        this.station = ((FragmentControlActivity) getActivity()).getStationTransmit();
        this.searchStationButton = (Button) this.rootView.findViewById(R.id.search_station);
        this.searchAirportButton = (Button) this.rootView.findViewById(R.id.search_airport);
        this.locationButton = (ImageView) this.rootView.findViewById(R.id.fragement_city_location);
        this.refreshButton = (ImageView) this.rootView.findViewById(R.id.fragement_city_refresh);
        this.mapContainer = (RelativeLayout) this.rootView.findViewById(R.id.fl_lay);
        this.cityNameText = (TextView) this.rootView.findViewById(R.id.city);
        this.cityLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_city);
        this.aqiLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_aqi_content);
        this.aqiIcon = (ImageView) this.rootView.findViewById(R.id.iv_aqi_icon);
        this.aqiValue = (TextView) this.rootView.findViewById(R.id.tv_aqi_value);
        this.aqiDesc = (TextView) this.rootView.findViewById(R.id.tv_aqi_desc);
        this.aqiLayout.setOnClickListener(new AqiOpenClickListener(this));
        this.globeButton = (ImageViewWithTranslucent) this.rootView.findViewById(R.id.globe_location);
        this.globeIcon = (ImageView) this.rootView.findViewById(R.id.globe_location_icon);
        this.globeText = (TextView) this.rootView.findViewById(R.id.tv_globe_text);
        this.cityPointLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_city_point);
        this.cityPointTime = (TextView) this.rootView.findViewById(R.id.tv_city_point_time);
        this.cityPointLatLng = (TextView) this.rootView.findViewById(R.id.tv_city_point_latlng);
        this.cityPager = (CustomViewPagerWithClick) this.rootView.findViewById(R.id.vp_city_point);
        this.leftArrow = (ImageView) this.rootView.findViewById(R.id.iv_city_point_left);
        this.rightArrow = (ImageView) this.rootView.findViewById(R.id.iv_city_point_right);
        this.radarButton = (ImageViewWithTranslucent) this.rootView.findViewById(R.id.iv_city_radar);
        this.cloudButton = (ImageViewWithTranslucent) this.rootView.findViewById(R.id.iv_city_cloud);
        this.cityOneButton = (ImageViewWithTranslucent) this.rootView.findViewById(R.id.iv_city_one);
        this.pm25Button = (ImageViewWithTranslucent) this.rootView.findViewById(R.id.iv_pm25_Trend);
        this.weatherAnalysisButton = (ImageViewWithTranslucent) this.rootView.findViewById(R.id.iv_weatheranalysis);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.pb_city_loading);
        this.seekBarLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_city_seekbar);
        this.timeSeekBar = (SeekBar) this.rootView.findViewById(R.id.sb_city_point);
        this.seekBarTime = (TextView) this.rootView.findViewById(R.id.tv_sb_time);
        this.playButton = (ImageView) this.rootView.findViewById(R.id.iv_city_play);
        this.weatherDataText = (TextView) this.rootView.findViewById(R.id.weatherdata);
        this.issueDateText = (TextView) this.rootView.findViewById(R.id.issuedate);
        this.weatherLabel = (RelativeLayout) this.rootView.findViewById(R.id.weatherlabel);
        this.weatherIcon = (ImageView) this.rootView.findViewById(R.id.weatherIcon);
        this.windIcon = (ImageView) this.rootView.findViewById(R.id.iv_WD);
        this.windDirText = (TextView) this.rootView.findViewById(R.id.tv_wd);
        this.windSpeedText = (TextView) this.rootView.findViewById(R.id.tv_ws);
        // The location helper reports back to this fragment, which updateLocation overrides.
        this.locationHelper = new LocationHelper(getActivity(), this);
        // The map view is created in code and fills the container. Its
        // handler receives the location messages.
        this.mapView = new EarthView(getContext());
        this.mapView.setHandler(this.mapHandler);
        FrameLayout.LayoutParams fwParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.mapContainer.addView(this.mapView, fwParam);
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1.
        this.curYear = calendar.get(Calendar.YEAR);
        this.curMonth = calendar.get(Calendar.MONTH) + 1;
        this.curDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.fragments = new ArrayList<>();
        this.fragments.add(new CityPointFragment());
        this.fragments.add(new CityHighHighFragment());
        this.fragments.add(new CityHighLowFragment());
        // A limit of 3 keeps all three point-forecast pages alive, so showPointData can bind any
        // of them.
        this.cityPager.setOffscreenPageLimit(3);
        this.cityPager.setAdapter(new CityPagerAdapter(this, getChildFragmentManager()));
        this.cityPager.setOnPageChangeListener(new CityPageChangeListener(this));
        this.searchStationButton.setOnClickListener(this.clickListener);
        this.searchAirportButton.setOnClickListener(this.clickListener);
        this.cityLayout.setOnClickListener(this.clickListener);
        this.cityOneButton.setOnClickListener(this.clickListener);
        this.weatherAnalysisButton.setOnClickListener(this.clickListener);
        this.globeButton.setOnClickListener(this.clickListener);
        this.radarButton.setOnClickListener(this.clickListener);
        this.pm25Button.setOnClickListener(this.clickListener);
        this.cloudButton.setOnClickListener(this.clickListener);
        this.playButton.setOnClickListener(this.clickListener);
        this.timeSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // Binding runs last. The @BindView fields stay null until it runs.
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.globeButton != null) {
            this.globeButton.release();
        }
        if (this.radarButton != null) {
            this.radarButton.release();
        }
        if (this.cloudButton != null) {
            this.cloudButton.release();
        }
        if (this.cityOneButton != null) {
            this.cityOneButton.release();
        }
        if (this.weatherAnalysisButton != null) {
            this.weatherAnalysisButton.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (this.paused) {
                togglePlay();
            }
        } else {
            this.needRefresh = true;
            this.needRefreshAgain = true;
            if (this.radarOn) {
                this.radarView.bindViews(this.timeSeekBar, this.seekBarTime);
            }
            if (this.satelliteOn) {
                this.satelliteView.bindViews(this.timeSeekBar, this.seekBarTime);
            }
            if (this.pm25On) {
                this.pm25View.bindViews(this.timeSeekBar, this.seekBarTime);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code with a granted first result starts location.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.locationHelper.startLocation();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapView.onResume();
        if (!(this.station == null || this.station.lat == 9999.0d || this.station.lng == 9999.0d)) {
            loadCityData(this.station.lat, this.station.lng, "MXT");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.ll_forecast)
    public void showWeatherDetail() {
        if (station != null && station.lat != 9999 && station.lng != 9999 && !TextUtils.isEmpty(station.cityName)) {
            Intent intent = new Intent(getActivity(), WeatherActivity.class);
            intent.putExtra("stationT", station);
            startActivityForResult(intent, 5);
        }
    }
}
