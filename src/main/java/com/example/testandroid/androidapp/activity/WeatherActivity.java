/*
 * Shows the hourly and seven-day forecast for one station and hands the chosen station back to its
 * caller. onCreate binds the views, reads a StationTransmit from the launch intent and calls
 * loadWeather. loadWeather posts two form requests through HttpUtils, one for the hourly elements
 * and one for MXT, each with its own callback object, and then sets the title. The static helpers
 * take the activity as an argument and share its hours, hourCount, baseHour and thresholdHour
 * fields. The first hour map parsed after a reset builds hours and fixes how many leading slots
 * are dropped, and later maps reuse that count. Picking a city (request code 1) or returning from
 * the chart screen (request code 10) replaces the station and reloads only when the city name
 * changes; a back press returns the station when its coordinates are valid.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.city.CityAddEdit;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.data.CityHourForecastData;
import com.example.testandroid.androidapp.data.DayForecastData;
import com.example.testandroid.androidapp.data.StationTransmit;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WeatherActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_per_hour)
    TextView tvPerHour;
    @BindView(R.id.tv_hour_update)
    TextView tvHourUpdate;

    @BindView(R.id.rv_weather_hour)
    RecyclerView rvWeatherHour;
    @BindView(R.id.hsv_hour_data)
    LinearLayout hsvHourData;
    @BindView(R.id.tv_per_day)
    TextView tvPerDay;
    @BindView(R.id.tv_day_update)
    TextView tvDayUpdate;
    @BindView(R.id.ll_day_data)
    LinearLayout llDayData;
    @BindView(R.id.tv_no_day_data)
    TextView tvNoDayData;
    @BindView(R.id.tv_no_hour_data)
    TextView tvNoHourData;

    /////// DayData/////

    @BindView(R.id.iv_ww_one)
    ImageView ivWwOne;
    /**
     * Seven groups of six views, one group per forecast day, in fixed order one to seven.
     * showDayForecasts sets the week label itself and passes the other five views of the group to
     * bindDayView.
     */
    @BindView(R.id.tv_week_one)
    TextView tvWeekOne;
    @BindView(R.id.iv_ww_one_down)
    ImageView ivWwOneDown;
    @BindView(R.id.tv_maxtt_one)
    TextView tvMaxttOne;
    @BindView(R.id.tv_mintt_one)
    TextView tvMinttOne;
    @BindView(R.id.tv_day_one)
    TextView tvDayOne;

    @BindView(R.id.iv_ww_two)
    ImageView ivWwTwo;
    @BindView(R.id.tv_day_two)
    TextView tvDayTwo;
    @BindView(R.id.iv_ww_two_down)
    ImageView ivWwTwoDown;
    @BindView(R.id.tv_week_two)
    TextView tvWeekTwo;
    @BindView(R.id.tv_maxtt_two)
    TextView tvMaxttTwo;
    @BindView(R.id.tv_mintt_two)
    TextView tvMinttTwo;

    @BindView(R.id.iv_ww_three)
    ImageView ivWwThree;
    @BindView(R.id.tv_day_three)
    TextView tvDayThree;
    @BindView(R.id.iv_ww_three_down)
    ImageView ivWwThreeDown;
    @BindView(R.id.tv_week_three)
    TextView tvWeekThree;
    @BindView(R.id.tv_maxtt_three)
    TextView tvMaxttThree;
    @BindView(R.id.tv_mintt_three)
    TextView tvMinttThree;

    @BindView(R.id.iv_ww_four)
    ImageView ivWwFour;
    @BindView(R.id.tv_day_four)
    TextView tvDayFour;
    @BindView(R.id.iv_ww_four_down)
    ImageView ivWwFourDown;
    @BindView(R.id.tv_week_four)
    TextView tvWeekFour;
    @BindView(R.id.tv_maxtt_four)
    TextView tvMaxttFour;
    @BindView(R.id.tv_mintt_four)
    TextView tvMinttFour;

    @BindView(R.id.iv_ww_five)
    ImageView ivWwFive;
    @BindView(R.id.tv_day_five)
    TextView tvDayFive;
    @BindView(R.id.iv_ww_five_down)
    ImageView ivWwFiveDown;
    @BindView(R.id.tv_week_five)
    TextView tvWeekFive;
    @BindView(R.id.tv_maxtt_five)
    TextView tvMaxttFive;
    @BindView(R.id.tv_mintt_five)
    TextView tvMinttFive;

    @BindView(R.id.iv_ww_six)
    ImageView ivWwSix;
    @BindView(R.id.tv_day_six)
    TextView tvDaySix;
    @BindView(R.id.iv_ww_six_down)
    ImageView ivWwSixDown;
    @BindView(R.id.tv_week_six)
    TextView tvWeekSix;
    @BindView(R.id.tv_maxtt_six)
    TextView tvMaxttSix;
    @BindView(R.id.tv_mintt_six)
    TextView tvMinttSix;

    @BindView(R.id.iv_ww_seven)
    ImageView ivWwSeven;
    @BindView(R.id.tv_day_seven)
    TextView tvDaySeven;
    @BindView(R.id.iv_ww_seven_down)
    ImageView ivWwSevenDown;
    @BindView(R.id.tv_week_seven)
    TextView tvWeekSeven;
    @BindView(R.id.tv_maxtt_seven)
    TextView tvMaxttSeven;
    @BindView(R.id.tv_mintt_seven)
    TextView tvMinttSeven;

    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_day_detail)
    LinearLayout llDayDetail;
    @BindView(R.id.iv_chart_line)
    ImageView ivChartLine;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;

    /**
     * Forecast hour keys cast to int, in ascending order. They are rebuilt only while hourCount is
     * -1 and are trimmed in step with the first value list, so index i here matches index i in
     * each element list.
     */
    List<Integer> hours;
    List<String> textValues;
    List<String> windDirectionTexts;
    ArrayList<CityDayForecastData> dayForecastList;
    org.joda.time.DateTime forecastDate;
    List<Double> windDirections;
    List<Double> windSpeeds;
    List<Double> lowCloudCovers;
    List<Double> temperatures;
    List<Double> visibilities;
    List<Double> cloudCovers;
    List<Double> rainfalls;
    List<Double> humidities;

    /**
     * Request code for the chart screen; selectCity uses 1, so onActivityResult can tell the two
     * apart. Because the field is final with a constant initializer, it can serve as a case label.
     */
    private final int stationRequestCode = 10;

    /**
     * Cleared at the start of loadWeather so data from the previous station is not kept while new
     * requests run.
     */
    CityHourForecastData hourForecast = null;

    StationTransmit station = null;
    String lastUpdate;
    ArrayList<Integer> hourIndexList;
    /**
     * showDayForecasts reads its year, month, day and hour, so it must be non-null before that
     * method runs.
     */
    org.joda.time.DateTime updateTime;// 资料推送或更新时间
    /**
     * Subtracted from the current hour when hourCount is computed, so that slots are counted in
     * 3-hour steps from this hour.
     */
    int baseHour;// 起始时
    /**
     * Compared with the current day of month, not with an hour; when the two differ, 24 is added
     * to the current hour before the slot count is worked out.
     */
    int thresholdHour;

    /**
     * -1 means not yet computed. The first helper call after resetData stores the count, and every
     * later call reuses it, so all element lists lose the same number of leading entries.
     */
    int hourCount = -1;

    /**
     * Compared with the returned city name in onActivityResult to decide whether to reload. Only
     * loadWeather updates it, and only when the station has a city name.
     */
    String currentCityName = "";
    /**
     * Tolerates null because the lists stay null until the first response fills them.
     */
    private static void clearList(List list){
        if (list !=null){
            list.clear();
        }
    }

    /**
     * Setting hourCount back to -1 makes the next parse rebuild hours and recount the slots to
     * drop. It is called just before loadWeather whenever the city name changes.
     */
    private void resetData() {
        hourCount = -1;
        clearList(hours);
        clearList(textValues);
        clearList(windDirectionTexts);
        clearList(windDirections);
        clearList(windSpeeds);
        clearList(lowCloudCovers);
        clearList(temperatures);
        clearList(visibilities);
        clearList(cloudCovers);
        clearList(rainfalls);
    }

    Handler handler = new WeatherMessageHandler(this);
    /**
     * 9999.0 marks a missing coordinate. With no station or a missing coordinate, the title shows
     * "无数据" and no request is sent.
     */
    private void loadWeather() {
        if (station == null || station.lat == 9999.0 || station.lng == 9999.0) {
            tvTitle.setText("无数据");
            return;
        }
        double lat = station.lat;
        double lng = station.lng;
        String urlApi = "http://weather.example/stationdata_cityfc/datafromlatlng";
        String URL_DATA_API = urlApi + "?lat=" + lat + "&lng=" + lng + "&elem=" + "TT,VIS,WS,CNL,RH,RN,WW,WD,CN,WDF";
        if (hourForecast != null) {
            // 重置数据源
            hourForecast = null;

        }
        // The hourly request sends lat, lng and the element list as form fields to the same
        // endpoint the day request uses; only the elem field differs.
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        params.put("elem", "TT,VIS,WS,CNL,RH,RN,WW,WD,CN,WDF");
        // 请求每小时数据
        HttpUtils.postForm(urlApi, params, new WeatherDataCallback(this));

        // 请求日预报数据
        double ddrLat = station.lat;
        double ddrLng = station.lng;
        String urlApi2 = "http://weather.example/stationdata_cityfc/datafromlatlng";
        String URL_DAY_DATA_API = urlApi2 + "?lat=" + ddrLat + "&lng=" + ddrLng + "&elem=" + "MXT";

        // The day request asks for MXT only, with the same coordinates, and its response goes to a
        // separate callback.
        HashMap<String, String> params2 = new HashMap<>();
        params2.put("lat", String.valueOf(ddrLat));
        params2.put("lng", String.valueOf(ddrLng));
        params2.put("elem", "MXT");
        HttpUtils.postForm(urlApi2, params2, new ForecastDataCallback(this));

        // 显示城市名
        if (station.cityName != null) {
            // With a null city name, both the title and currentCityName keep their old values, so
            // a later selection is compared against the previous name.
            tvTitle.setText(station.cityName);
            currentCityName = station.cityName;
        }
    }


    /**
     * Request code 1 comes from selectCity and code 10 from the chart screen. For code 1,
     * RESULT_OK updates the station from a string list, while result code 2 reloads the same
     * station without changing it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 接收城市选择页面返回的城市名称
                if (resultCode == RESULT_OK) {
                    // The list is read by position: 0 city name, 1 station code, 2 latitude, 3
                    // longitude. Double.valueOf throws NumberFormatException on non-numeric text.
                    ArrayList<String> newStation = data.getStringArrayListExtra("cityStationInfo");
                    String cityName = newStation.get(0);
                    String stationCode = newStation.get(1);
                    double lat = Double.valueOf(newStation.get(2));
                    double lng = Double.valueOf(newStation.get(3));
                    // A station is created here when the screen was opened without one, so a first
                    // selection can still load data.
                    if (station == null) {
                        station = new StationTransmit();
                    }
                    station.cityName = cityName;
                    station.lat = lat;
                    station.lng = lng;
                    station.stationCode = stationCode;
                    // Choosing a city with the same name still overwrites the coordinates and code
                    // on station, but no reload happens, so the shown data stays that of the old
                    // request.
                    if (!currentCityName.equals(cityName)) {
                        // 站点名称变化了，重新加载数据
                        resetData();
                        loadWeather();
                    }
                } else if (resultCode == 2) {
                    loadWeather();
                }
                break;
            case stationRequestCode:
                if (resultCode == RESULT_OK && data != null) {
                    // The returned StationTransmit replaces the current object outright. Its name
                    // is then compared, so a station object with a null cityName would fail on
                    // equals.
                    station = (StationTransmit) data.getSerializableExtra("stationT");
                    String cityName = station.cityName;
                    if (!currentCityName.equals(cityName)) {
                        // 站点名称变化了，重新加载数据
                        resetData();
                        loadWeather();
                    }
                }
                break;
        }
    }

    /**
     * Only the zero-padded strings "01" through "12" give "上午"; everything else, such as "00",
     * "13" to "23" or an unpadded "9", gives "下午". A null argument makes the string switch throw
     * NullPointerException.
     */
    public static String getAmPm(String hour) {
        String hourCode = "下午";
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
                hourCode = "上午";
                break;
            default: {

            }
        }
        return hourCode;

    }

    @OnClick({R.id.tv_title})
    public void selectCity() {
        // 调用查询城市页面 Intent调转
        Intent intent = new Intent(WeatherActivity.this, CityAddEdit.class);
        // "1" is the default search type; an airport station switches it to "0". The result comes
        // back under request code 1.
        String searchType = "1";
        if (station != null && station.isAirport) {
            // 搜索机场
            searchType = "0";
        }
        intent.putExtra("searchType", searchType);
        startActivityForResult(intent, 1);
    }

    /**
     * A result is set only for a station with both coordinates valid. Otherwise nothing is set
     * here, and the caller gets the activity's default result.
     */
    final void sendStationResult() {
        if (station != null) {
            if (station.lat != 9999.0 && station.lng != 9999.0) {
                Intent intent = new Intent();
                intent.putExtra("stationT", station);
                setResult(RESULT_OK, intent);
            }
        }
    }

    @OnClick({R.id.iv_chart_line})
    public void openChartLineWeather() {
        // The station, which may be null, goes out under the "stationT" key. A station sent back
        // under the same key replaces the current one in onActivityResult.
        Intent intent = new Intent(this, ActivityForecast.class);
        intent.putExtra("stationT", station);
        startActivityForResult(intent, stationRequestCode);
    }

    // 按时次排序取值，并去掉当前时刻之前的时次
    static List sortHourValues(WeatherActivity activity, HashMap map) {
        // Returns the map's values ordered by their numeric keys, with leading slots dropped. The
        // map keys must be Double, because toArray stores them into a Double[]; any other key type
        // throws ArrayStoreException.
        int removed = 0;
        List values;
        // A null or empty map returns null and leaves hours and hourCount as they were, so the
        // next non-empty map still does the first-call work.
        if (map != null && map.size() > 0) {
            Set keys = map.keySet();
            Double[] sortedKeys = new Double[keys.size()];
            keys.toArray(sortedKeys);
            Arrays.sort(sortedKeys);
            values = new ArrayList<>(keys.size());
            // The first call after a reset fills hours and computes hourCount from the current
            // time; later calls skip both and trust the hours already built.
            if (activity.hourCount == -1) {
                activity.hours = new ArrayList<>(keys.size());
                for (int index = 0; index < keys.size(); index++) {
                    double key = sortedKeys[index];
                    activity.hours.add((int) sortedKeys[index].doubleValue());
                    // Boxing the primitive key back to Double makes the lookup match the map's own
                    // Double keys.
                    values.add(map.get(Double.valueOf(key)));
                }
                org.joda.time.DateTime now = org.joda.time.DateTime.now();
                int day = now.getDayOfMonth();
                int hour = now.getHourOfDay();
                // Lists are cut to the current slot in 3-hour steps from baseHour, adding 24 to
                // the hour when day differs from thresholdHour (also on the 1st of a month).
                // Integer division truncates: with baseHour 8 and hour 14 this gives (14-8)/3 = 2,
                // and with hour 2 across the threshold it gives (26-8)/3 = 6.
                activity.hourCount = ((day != activity.thresholdHour ? hour + 24 : hour) - activity.baseHour) / 3;
                Iterator<Integer> hourIterator = activity.hours.iterator();
                Iterator valueIterator = values.iterator();
                // Removes hourCount-1 entries from the front, keeping the slot just before the
                // current one. For example, a count of 6 drops 5 entries. A count of 1 or less
                // drops nothing, and the hasNext checks stop quietly if the lists are shorter.
                for (; removed < activity.hourCount - 1; removed++) {
                    if (hourIterator.hasNext()) {
                        hourIterator.next();
                        hourIterator.remove();
                    }
                    if (valueIterator.hasNext()) {
                        valueIterator.next();
                        valueIterator.remove();
                    }
                }
            } else {
                // The values are in the same key order as the first call, but hours is not
                // touched, so alignment depends on this map having the same keys as the one that
                // built hours.
                for (int index = 0; index < keys.size(); index++) {
                    values.add(map.get(sortedKeys[index]));
                }
                Iterator valueIterator = values.iterator();
                for (; removed < activity.hourCount - 1; removed++) {
                    if (valueIterator.hasNext()) {
                        valueIterator.next();
                        valueIterator.remove();
                    }
                }
            }
        } else {
            // Callers get null, not an empty list, for a missing or empty map.
            values = null;
        }
        return values;
    }

    // 按时次排序解析数值，缺测记为9999，云量换算为成数
    static List parseHourValues(WeatherActivity activity, HashMap map, String elem) {
        // Works like sortHourValues but parses string values into doubles, and records null or
        // empty text as 9999.0 so every key still yields exactly one entry.
        List values;
        if (map != null && map.size() > 0) {
            Set keys = map.keySet();
            Double[] sortedKeys = new Double[keys.size()];
            keys.toArray(sortedKeys);
            Arrays.sort(sortedKeys);
            values = new ArrayList<>(keys.size());
            if (activity.hourCount == -1) {
                activity.hours = new ArrayList<>(keys.size());
                for (int index = 0; index < keys.size(); index++) {
                    double key = sortedKeys[index];
                    activity.hours.add((int) sortedKeys[index].doubleValue());
                    String text = (String) map.get(key);
                    if (text != null && !"".equals(text)) {
                        // Non-numeric text throws NumberFormatException; this method does not
                        // catch it.
                        double value = Double.valueOf(text);
                        if ((elem.equals("CNL") || elem.equals("CN")) && value != 9999.0) {
                            // Cloud elements arrive in tenths and are scaled down, so 70 becomes
                            // 7.0; the 9999 marker and other elements keep their value.
                            value /= 10.0;
                        }
                        values.add(value);
                    } else {
                        values.add(9999.0);
                    }
                }
                org.joda.time.DateTime now = org.joda.time.DateTime.now();
                int day = now.getDayOfMonth();
                int hour = now.getHourOfDay();
                // When the day equals thresholdHour and the hour equals baseHour, for example 8
                // and 8, the count is 0 and nothing is dropped. An hour below baseHour gives a
                // negative count, since (5-8)/3 truncates to -1, and the removal loop then drops
                // nothing.
                activity.hourCount = ((day != activity.thresholdHour ? hour + 24 : hour) - activity.baseHour) / 3;
                Iterator<Integer> hourIterator = activity.hours.iterator();
                Iterator valueIterator = values.iterator();
                for (int removed = 0; removed < activity.hourCount - 1; removed++) {
                    if (hourIterator.hasNext()) {
                        hourIterator.next();
                        hourIterator.remove();
                    }
                    if (valueIterator.hasNext()) {
                        valueIterator.next();
                        valueIterator.remove();
                    }
                }
            } else {
                // The stored hourCount trims this list too, keeping every element list the same
                // length as hours, provided the key sets match.
                values = new ArrayList<>(keys.size());
                for (int index = 0; index < keys.size(); index++) {
                    String text = (String) map.get(sortedKeys[index]);
                    if (text != null && !"".equals(text)) {
                        double value = Double.valueOf(text);
                        if ((elem.equals("CNL") || elem.equals("CN")) && value != 9999.0) {
                            value /= 10.0;
                        }
                        values.add(value);
                    } else {
                        values.add(9999.0);
                    }
                }
                Iterator valueIterator = values.iterator();
                for (int removed = 0; removed < activity.hourCount - 1; removed++) {
                    if (valueIterator.hasNext()) {
                        valueIterator.next();
                        valueIterator.remove();
                    }
                }
            }
        } else {
            values = null;
        }
        return values;
    }

    // 按预报时效(24h为一天)填充七天预报
    static void showDayForecasts(WeatherActivity activity, List hours, List dayForecasts) {
        // Each entry in hours is a lead time in hours, and hour/24 picks the row: 24 to 47 fill
        // row one and 48 to 71 fill row two, while values under 24 or of 192 and above are
        // skipped. dayForecasts is read at the same index, so it must be aligned with hours and at
        // least as long. A later entry for the same row overwrites an earlier one.
        if (hours.size() != 0) {
            int size = hours.size();
            for (int index = 0; index < size; index++) {
                int hour = (Integer) hours.get(index);
                if (hour / 24 == 1) {
                    DayForecastData dayForecast = (DayForecastData) dayForecasts.get(index);
                    org.joda.time.DateTime now = org.joda.time.DateTime.now();
                    org.joda.time.LocalDate updateDate = new org.joda.time.LocalDate(activity.updateTime.getYear(), activity.updateTime.getMonthOfYear(), activity.updateTime.getDayOfMonth());
                    org.joda.time.LocalDate today = new org.joda.time.LocalDate(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
                    // The first row's label depends on the update hour. For an 08 update, a gap of
                    // 0 days from the update date to today gives "今天" and a gap of 1 gives "昨天".
                    // For any other hour, 0 gives "明天" and 1 gives "今天". For example, an update at
                    // 20:00 yesterday is a gap of 1, so the label is "今天". Larger gaps fall back
                    // to the weekday text.
                    if (activity.updateTime.getHourOfDay() == 8) {
                        int days = org.joda.time.Days.daysBetween(updateDate, today).getDays();
                        if (days == 0) {
                            activity.tvWeekOne.setText("今天");
                        } else if (days == 1) {
                            activity.tvWeekOne.setText("昨天");
                        } else {
                            activity.tvWeekOne.setText(DateUtils.getWeekText(1, dayForecast.week));
                        }
                    } else {
                        int days = org.joda.time.Days.daysBetween(updateDate, today).getDays();
                        if (days == 1) {
                            activity.tvWeekOne.setText("今天");
                        } else if (days == 0) {
                            activity.tvWeekOne.setText("明天");
                        } else {
                            activity.tvWeekOne.setText(DateUtils.getWeekText(1, dayForecast.week));
                        }
                    }
                    bindDayView(dayForecast, activity.tvDayOne, activity.ivWwOne, activity.tvMaxttOne, activity.tvMinttOne,
                            activity.ivWwOneDown);
                } else if (hour / 24 == 2) {
                    DayForecastData dayForecast = (DayForecastData) dayForecasts.get(index);
                    // Rows two to seven always use the weekday text from DateUtils and never a
                    // relative word.
                    activity.tvWeekTwo.setText(DateUtils.getWeekText(1, dayForecast.week));
                    bindDayView(dayForecast, activity.tvDayTwo, activity.ivWwTwo, activity.tvMaxttTwo, activity.tvMinttTwo,
                            activity.ivWwTwoDown);
                } else if (hour / 24 == 3) {
                    DayForecastData dayForecast = (DayForecastData) dayForecasts.get(index);
                    activity.tvWeekThree.setText(DateUtils.getWeekText(1, dayForecast.week));
                    bindDayView(dayForecast, activity.tvDayThree, activity.ivWwThree, activity.tvMaxttThree, activity.tvMinttThree,
                            activity.ivWwThreeDown);
                } else if (hour / 24 == 4) {
                    DayForecastData dayForecast = (DayForecastData) dayForecasts.get(index);
                    activity.tvWeekFour.setText(DateUtils.getWeekText(1, dayForecast.week));
                    bindDayView(dayForecast, activity.tvDayFour, activity.ivWwFour, activity.tvMaxttFour, activity.tvMinttFour,
                            activity.ivWwFourDown);
                } else if (hour / 24 == 5) {
                    DayForecastData dayForecast = (DayForecastData) dayForecasts.get(index);
                    activity.tvWeekFive.setText(DateUtils.getWeekText(1, dayForecast.week));
                    bindDayView(dayForecast, activity.tvDayFive, activity.ivWwFive, activity.tvMaxttFive, activity.tvMinttFive,
                            activity.ivWwFiveDown);
                } else if (hour / 24 == 6) {
                    DayForecastData dayForecast = (DayForecastData) dayForecasts.get(index);
                    activity.tvWeekSix.setText(DateUtils.getWeekText(1, dayForecast.week));
                    bindDayView(dayForecast, activity.tvDaySix, activity.ivWwSix, activity.tvMaxttSix, activity.tvMinttSix,
                            activity.ivWwSixDown);
                } else if (hour / 24 == 7) {
                    DayForecastData dayForecast = (DayForecastData) dayForecasts.get(index);
                    activity.tvWeekSeven.setText(DateUtils.getWeekText(1, dayForecast.week));
                    bindDayView(dayForecast, activity.tvDaySeven, activity.ivWwSeven, activity.tvMaxttSeven, activity.tvMinttSeven,
                            activity.ivWwSevenDown);
                }
            }
        }
    }

    /**
     * Binds one day row. Only an empty weather text clears an icon; other text is mapped to a
     * drawable. Temperatures are rounded and suffixed with ℃, and 9999 shows as "--".
     */
    static void bindDayView(DayForecastData dayForecast, TextView tvDay, ImageView ivWw, TextView tvMaxtt, TextView tvMintt, ImageView ivWwDown) {

        tvDay.setText(dayForecast.day);
        if (!"".equals(dayForecast.WW12)) {
            ivWw.setImageResource(WeatherIconUtils.getIconResId(dayForecast.WW12));
        } else {
            ivWw.setImageBitmap(null);
        }

        if (!"".equals(dayForecast.WW24)) {
            // Three texts use dedicated drawables for the lower icon; all others go through
            // WeatherIconUtils like the upper one.
            if ("晴".equals(dayForecast.WW24)) {
                ivWwDown.setImageResource(R.drawable.wqingye);
            } else if ("多云".equals(dayForecast.WW24)) {
                ivWwDown.setImageResource(R.drawable.wduoyunye);
            } else if ("阵雨".equals(dayForecast.WW24)) {
                ivWwDown.setImageResource(R.drawable.wzhenyuye);
            } else {
                ivWwDown.setImageResource(WeatherIconUtils.getIconResId(dayForecast.WW24));
            }
        } else {
            ivWwDown.setImageBitmap(null);

        }

        // The value is narrowed to float before the marker test; 9999.0 is exact in float, so the
        // marker survives the cast. Math.round on a float rounds half up, so 23.5 shows 24 and
        // -0.5 shows 0.
        double maxtt = dayForecast.MXTValue;
        float maxtt0 = (float) maxtt;
        if (maxtt0 != 9999.0F) {
            String maxtt1 = String.valueOf(Math.round(maxtt0));
            tvMaxtt.setText(maxtt1 + "℃");
        } else {
            tvMaxtt.setText("--");
        }

        // The minimum follows the same rule as the maximum; a missing value of 9999 shows "--".
        double mintt = dayForecast.MITValue;
        float mintt0 = (float) mintt;
        if (mintt0 != 9999.0F) {
            String mintt1 = String.valueOf(Math.round(mintt0));
            tvMintt.setText(mintt1 + "℃");
        } else {
            tvMintt.setText("--");
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive the station.
        sendStationResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is used; loadWeather below writes to
        // tvTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        ButterKnife.bind(this);
        // Without a "stationT" extra, station is null and loadWeather shows "无数据" without sending
        // a request, until a city is picked.
        station = (StationTransmit) getIntent().getSerializableExtra("stationT");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new WeatherCloseListener(this));
        // 初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WeatherActivity.this, LinearLayoutManager.VERTICAL, false);
        // The hourly list scrolls vertically in the RecyclerView.
        rvWeatherHour.setLayoutManager(linearLayoutManager);
        // 读取数据
        loadWeather();

    }
}
