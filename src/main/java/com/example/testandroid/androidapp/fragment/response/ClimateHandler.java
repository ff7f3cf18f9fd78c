/*
 * Applies the fragment's load result to its views on the handler's thread. The success message
 * fills the year title, the four charts, the ten-day period averages and the month statistics,
 * then shows the scroll view. The failure message hides it and sets loadFailed. The fragment's
 * climateData only serves as a null check, and the values are read from ClimateData's static days,
 * period and mouth fields.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.testandroid.androidapp.data.ClimateData;

/**
@see ClimateFragment#handler 作为其handle method的实现
 */
final class ClimateHandler extends Handler {

    final ClimateFragment fragment;

    ClimateHandler(ClimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The two case values equal ClimateFragment's MSG_LOADED and MSG_FAILED and the values
        // ClimateResponseCallback sends.
        switch (msg.what) {
            // 加载成功
            case 1008611:
                // Any exception in the three blocks, such as a non-numeric day or a date shorter
                // than six characters, is printed and stops the remaining updates; the scroll view
                // is still shown afterwards.
                try {
                    if (fragment.climateData != null) {
                        if (ClimateData.days != null && ClimateData.days.size() > 0) {
                            // The year range is used only when both the start and end year of the
                            // first day are present; otherwise the title is generic.
                            if (ClimateData.days.get(0).SYEAR != null && ClimateData.days.get(0).EYEAR != null) {
                                fragment.yearTitle.setText(ClimateData.days.get(0).SYEAR + "-"
                                        + ClimateData.days.get(0).EYEAR + "年  日气候统计");
                            } else {
                                fragment.yearTitle.setText("气候统计");
                            }
                            // The load methods read ClimateData.days directly, which is non-empty
                            // at this point.
                            fragment.loadVaporData();
                            fragment.loadWindData();
                            fragment.loadTempData();
                            fragment.loadRainData();
                        }
                    }
                    if (fragment.climateData != null) {
                        if (ClimateData.period != null && ClimateData.days != null && ClimateData.days.size() > 0) {
                            String xun = "";
                            // The day of the first record picks the ten-day period: 1–10 gives 上旬,
                            // 11–20 gives 中旬, 21 and up gives 下旬; for example "15" gives 中旬.
                            int day = Integer.parseInt(ClimateData.days.get(0).day);
                            if (day > 20) {
                                xun = "下旬";
                            } else if (day > 10) {
                                xun = "中旬";
                            } else {
                                xun = "上旬";
                            }
                            // A missing value is replaced inside the static period object itself,
                            // so later reads of ClimateData.period see "--".
                            if (ClimateData.period.AVGT == null || "".equals(ClimateData.period.AVGT)) {
                                ClimateData.period.AVGT = "--";
                            }
                            fragment.periodAvgTemp.setText(xun + "平均气温：" + ClimateData.period.AVGT + "℃");
                            if (ClimateData.period.AVGRN == null || "".equals(ClimateData.period.AVGRN)) {
                                ClimateData.period.AVGRN = "--";
                            }
                            fragment.periodAvgRain.setText(xun + "平均降水：" + ClimateData.period.AVGRN + "毫米");
                        }
                    }
                    if (fragment.climateData != null) {
                        if (ClimateData.mouth != null && ClimateData.days != null && ClimateData.days.size() > 0) {
                            // A leading zero is dropped for the title: "07" becomes "7", while
                            // "10" is kept; substring(1, 2) keeps only the second character.
                            String m = ClimateData.days.get(0).mouth;
                            if (m.charAt(0) == '0') {
                                m = m.substring(1, 2);
                            }
                            fragment.monthTitle
                                    .setText(ClimateData.mouth.SYEAR + "-" + ClimateData.mouth.EYEAR
                                            + "年  " + m + "月气候统计");
                            // Each statistic goes through setValueText or setDateText, which show
                            // "--" for a missing value.
                            ClimateFragment.setValueText(fragment.monthAvgTemp, ClimateData.mouth.AVGT, "平均气温：", "℃");
                            ClimateFragment.setValueText(fragment.monthAvgHumidity, ClimateData.mouth.AVGRH, "平均相对湿度：", "%");
                            ClimateFragment.setValueText(fragment.monthAvgMaxTemp, ClimateData.mouth.AVGMXT, "平均最高气温：", "℃");
                            ClimateFragment.setValueText(fragment.monthAvgMinTemp, ClimateData.mouth.AVGMIT, "平均最低气温：", "℃");
                            ClimateFragment.setValueText(fragment.monthExtremeMaxTemp, ClimateData.mouth.MMXT, "极端最高气温：", "℃");
                            ClimateFragment.setDateText(fragment.monthExtremeMaxDate, ClimateData.mouth.MMXTYD, "出现日期：");
                            ClimateFragment.setValueText(fragment.monthExtremeMinTemp, ClimateData.mouth.MMIT, "极端最低气温：", "℃");
                            ClimateFragment.setDateText(fragment.monthExtremeMinDate, ClimateData.mouth.MMITYD, "出现日期：");
                            ClimateFragment.setValueText(fragment.monthAvgRain, ClimateData.mouth.AVGRND, "平均降水：", "毫米");
                            ClimateFragment.setValueText(fragment.monthMaxRain, ClimateData.mouth.MXRN, "最大降水：", "毫米");
                            ClimateFragment.setValueText(fragment.monthMaxDailyRain, ClimateData.mouth.MXDRN, "最大日降水量：", "毫米");
                            ClimateFragment.setDateText(fragment.monthMaxDailyRainDate, ClimateData.mouth.MXDRNYD, "出现日期：");
                            ClimateFragment.setValueText(fragment.monthAvgPressure, ClimateData.mouth.AVGPR, "海平面气压：", "百帕");
                            ClimateFragment.setValueText(fragment.monthAvgWindSpeed, ClimateData.mouth.AVGWS, "平均风速：", "米/秒");
                            ClimateFragment.setValueText(fragment.monthMaxWindSpeed, ClimateData.mouth.MXWS, "最大风速：", "米/秒");
                            ClimateFragment.setDateText(fragment.monthMaxWindDate, ClimateData.mouth.MXWSYD, "出现日期：");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after the try block, so the page becomes visible and loadFailed is cleared
                // even when filling stopped partway.
                fragment.scrollView.setVisibility(View.VISIBLE);
                fragment.loadFailed = false;
                break;
            // 加载失败
            case 1008612:
                // Hidden again so old content is not shown; the flag makes the next onUserVisible
                // show the "no data" toast.
                fragment.scrollView.setVisibility(View.GONE);
                fragment.loadFailed = true;
                break;
            default:
                break;
        }

    }
}
