/*
 * Shows air-quality history and the current reading for one place, taken from an AQIData passed in
 * the launching Intent under "data". onCreate turns each entry of data.aqidatalist into one
 * integer per pollutant plus a date label and an hour label. It hides any pollutant chart whose
 * values are all the no-data placeholder and feeds the others to AQIBarChartView. Entry 0 also
 * fills the text readouts and the StepArcView. Tapping a pollutant icon or its location text opens
 * AQIDialogActivity with that pollutant's key as the "title" extra.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.AQIData;
import com.example.testandroid.androidapp.utils.AqiHelper;
import com.example.testandroid.androidapp.utils.IntParser;
import com.example.testandroid.androidapp.view.AQIBarChartView;
import com.example.testandroid.androidapp.view.StepArcView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AQIActivity extends Activity {

	/**
	 * Set once in onCreate from the Intent. When the extra is missing, only the back button is set
	 * up before onCreate returns.
	 */
	private AQIData aqiData;
	/**
	 * Parses issueTime after any fractional-seconds suffix is cut off. Its pattern must match the
	 * issueTime text, or the label loop throws.
	 */
	private org.joda.time.format.DateTimeFormatter formatter;


	/**
	 * These view fields are filled by ButterKnife.bind in onCreate and must not be used before
	 * that call.
	 */
	@BindView(R.id.ib_back)
	ImageView ibBack;

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.aqi)
	AQIBarChartView aqi;

	@BindView(R.id.ll_aqi)
	LinearLayout llAqi;

	@BindView(R.id.aqi_co)
	AQIBarChartView aqiCo;

	@BindView(R.id.ll_aqi_co)
	LinearLayout llAqiCo;

	@BindView(R.id.aqi_no2)
	AQIBarChartView aqiNo2;

	@BindView(R.id.ll_aqi_no2)
	LinearLayout llAqiNo2;

	@BindView(R.id.aqi_so2)
	AQIBarChartView aqiSo2;

	@BindView(R.id.ll_aqi_so2)
	LinearLayout llAqiSo2;

	@BindView(R.id.aqi_o3)
	AQIBarChartView aqiO3;

	@BindView(R.id.ll_aqi_o3)
	LinearLayout llAqiO3;

	@BindView(R.id.aqi_pm25)
	AQIBarChartView aqiPm25;

	@BindView(R.id.ll_aqi_pm25)
	LinearLayout llAqiPm25;

	@BindView(R.id.aqi_pm10)
	AQIBarChartView aqiPm10;

	@BindView(R.id.ll_aqi_pm10)
	LinearLayout llAqiPm10;

	@BindView(R.id.tv_pm25)
	TextView tvPm25;

	@BindView(R.id.tv_co)
	TextView tvCo;

	@BindView(R.id.tv_pm10)
	TextView tvPm10;

	@BindView(R.id.tv_so2)
	TextView tvSo2;

	@BindView(R.id.tv_no2)
	TextView tvNo2;

	@BindView(R.id.tv_o3)
	TextView tvO3;

	@BindView(R.id.sav)
	StepArcView sav;

	@BindView(R.id.tv_pdate)
	TextView tvPdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aqi);
		// Must come after setContentView, because binding looks the views up in the inflated
		// layout.
		ButterKnife.bind(this);
		formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
		aqiData = (AQIData) getIntent().getSerializableExtra("data");
		ibBack.setVisibility(View.VISIBLE);
		if (aqiData != null && aqiData.data != null) {
			tvTitle.setText(aqiData.data.cname);
		}
		ibBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Without a non-empty list the method returns here. The title and back button are set, but
		// the charts and readouts keep their layout defaults.
		List<AQIData.DataEntity.AqidatalistEntity> aqidatalistEntity = null;
		if (aqiData != null && aqiData.data != null && aqiData.data.aqidatalist != null && aqiData.data.aqidatalist.size() > 0) {
			aqidatalistEntity = aqiData.data.aqidatalist;
		} else {
			return;
		}
		if (aqidatalistEntity != null) {
			List<Integer> aqiList = new ArrayList<>();
			List<Integer> coList = new ArrayList<>();
			List<Integer> no2List = new ArrayList<>();
			List<Integer> o3List = new ArrayList<>();
			List<Integer> pm25List = new ArrayList<>();
			List<Integer> pm10List = new ArrayList<>();
			List<Integer> so2List = new ArrayList<>();
			for (AQIData.DataEntity.AqidatalistEntity entity : aqidatalistEntity) {
				// Every entity adds exactly one value to each of the seven lists, so they all
				// share the same length and index order as aqidatalist.
				coList.add(IntParser.parseIntOrDefault(entity.co));
				no2List.add(IntParser.parseIntOrDefault(entity.no2));
				so2List.add(IntParser.parseIntOrDefault(entity.so2));
				pm10List.add(IntParser.parseIntOrDefault(entity.pm10));
				pm25List.add(IntParser.parseIntOrDefault(entity.pm25));
				o3List.add(IntParser.parseIntOrDefault(entity.o3));
				aqiList.add(IntParser.parseIntOrDefault(entity.aqi));
			}

			List<String> dateList = new ArrayList<>();
			List<String> hourList = new ArrayList<>();
			// An entity with a null issueTime adds no label, so the label lists can be shorter
			// than the value lists. If a parse throws, it is caught here: the loop stops, and the
			// label lists keep only the entries added so far and are not reversed.
			try {
				for (AQIData.DataEntity.AqidatalistEntity entity : aqidatalistEntity) {
					if (entity.issueTime != null) {
						// Cutting at the first '.' drops a trailing fraction such as ".0" so the
						// text fits the seconds-precision pattern. dateList gets "MM/dd" and
						// hourList gets the hour plus 时; for example, hour 14 gives "14时".
						int temp = entity.issueTime.indexOf(".");
						org.joda.time.DateTime dateTime = org.joda.time.DateTime.parse(temp != -1 ? entity.issueTime.substring(0, temp) : entity.issueTime, formatter);
						dateList.add(dateTime.toString("MM") + "/" + dateTime.toString("dd"));
						hourList.add(dateTime.toString("HH") + "时");
					}
				}
				// Entry 0 is the one used for the current readout below, and reversing moves it to
				// the end. Each value list is reversed once below before charting, so values and
				// labels stay index-aligned.
				Collections.reverse(dateList);
				Collections.reverse(hourList);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// When every value is the placeholder, the chart's whole container row is hidden and
			// its list is left unreversed and unused.
			if (isAllNoData(aqiList)) {
				llAqi.setVisibility(View.GONE);
			} else {
				Collections.reverse(aqiList);
				aqi.setData("aqi", aqiList, dateList, hourList);
			}
			if (isAllNoData(coList)) {
				llAqiCo.setVisibility(View.GONE);
			} else {
				Collections.reverse(coList);
				aqiCo.setData("CO", coList, dateList, hourList);
			}
			if (isAllNoData(so2List)) {
				llAqiSo2.setVisibility(View.GONE);
			} else {
				Collections.reverse(so2List);
				aqiSo2.setData("SO2", so2List, dateList, hourList);
			}
			if (isAllNoData(no2List)) {
				llAqiNo2.setVisibility(View.GONE);
			} else {
				Collections.reverse(no2List);
				aqiNo2.setData("NO2", no2List, dateList, hourList);
			}

			if (isAllNoData(pm10List)) {
				llAqiPm10.setVisibility(View.GONE);
			} else {
				Collections.reverse(pm10List);
				aqiPm10.setData("PM10", pm10List, dateList, hourList);
			}

			if (isAllNoData(pm25List)) {
				llAqiPm25.setVisibility(View.GONE);
			} else {
				Collections.reverse(pm25List);
				aqiPm25.setData("PM25", pm25List, dateList, hourList);
			}

			if (isAllNoData(o3List)) {
				llAqiO3.setVisibility(View.GONE);
			} else {
				Collections.reverse(o3List);
				aqiO3.setData("O3", o3List, dateList, hourList);
			}


			// reflash aqi stepArcView
			AQIData.DataEntity.AqidatalistEntity lastAqiList = aqidatalistEntity.get(0);
			// Entry 0 of the unreversed list supplies the timestamp, the per-pollutant texts and
			// the arc. Each text is set only when its field is non-null, so a null field keeps the
			// layout's default text.
			if (lastAqiList != null) {
				if (lastAqiList.issueTime != null) {
					int temp = lastAqiList.issueTime.indexOf(".");
					org.joda.time.DateTime dateTime = org.joda.time.DateTime.parse(temp != -1 ? lastAqiList.issueTime.substring(0, temp) : lastAqiList.issueTime, formatter);
					// Shows month, day, hour and minute with Chinese unit suffixes. The pollutant
					// texts below show the raw strings as received, not the parsed integers.
					tvPdate.setText(dateTime.toString("MM") + "月" + dateTime.toString("dd") + "日" + dateTime.toString("HH") + "时" + dateTime.toString("mm") + "分");
				}
				if (lastAqiList.pm10 != null) {
					tvPm10.setText("PM10:" + lastAqiList.pm10 + "μg/㎥");
				}
				if (lastAqiList.pm25 != null) {
					tvPm25.setText("PM2.5:" + lastAqiList.pm25 + "μg/㎥");
				}
				if (lastAqiList.co != null) {
					tvCo.setText("CO:" + lastAqiList.co + "mg/㎥");
				}
				if (lastAqiList.no2 != null) {
					tvNo2.setText("NO2:" + lastAqiList.no2 + "μg/㎥");
				}
				if (lastAqiList.so2 != null) {
					tvSo2.setText("SO2:" + lastAqiList.so2 + "μg/㎥");
				}
				if (lastAqiList.o3 != null) {
					tvO3.setText("O3:" + lastAqiList.o3 + "μg/㎥");
				}
				int lastAqi = Integer.parseInt(lastAqiList.aqi);
				// Both colour arguments get the single colour AqiHelper picks for this AQI value.
				sav.setLabel(AqiHelper.describeAqi(lastAqi));
				sav.setColors(AqiHelper.aqiColor(lastAqi), AqiHelper.aqiColor(lastAqi));
				sav.setValue(lastAqi);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Seven icons and seven location texts share this handler, and each icon/text pair maps to the
	 * same key. The keys match the labels given to setData above. An unmatched ID falls to default
	 * and sends an empty title.
	 */
	@OnClick({R.id.iv_aqi, R.id.iv_pm25, R.id.iv_pm10, R.id.iv_so2, R.id.iv_no2, R.id.iv_co, R.id.iv_o3,
			R.id.tv_aqi_loc, R.id.tv_aqi_pm25_loc, R.id.tv_aqi_pm10_loc, R.id.tv_aqi_co_loc, R.id.tv_aqi_no2_loc, R.id.tv_aqi_o3_loc, R.id.tv_aqi_so2_loc
	})
	public void startAqiDialogActivity(View view) {
		Intent intent = new Intent(this, AQIDialogActivity.class);
		String title = "";
		switch (view.getId()) {
			case R.id.iv_aqi:
			case R.id.tv_aqi_loc:
				title = "aqi";
				break;
			case R.id.iv_co:
			case R.id.tv_aqi_co_loc:
				title = "CO";
				break;
			case R.id.iv_no2:
			case R.id.tv_aqi_no2_loc:
				title = "NO2";
				break;
			case R.id.iv_o3:
			case R.id.tv_aqi_o3_loc:
				title = "O3";
				break;
			case R.id.iv_pm10:
			case R.id.tv_aqi_pm10_loc:
				title = "PM10";
				break;
			case R.id.iv_pm25:
			case R.id.tv_aqi_pm25_loc:
				title = "PM25";
				break;
			case R.id.iv_so2:
			case R.id.tv_aqi_so2_loc:
				title = "SO2";
				break;
			default:
				break;
		}
		intent.putExtra("title", title);
		startActivity(intent);
	}

	// true when every value is the -9999 placeholder
	private static boolean isAllNoData(List<Integer> aqiList) {
		boolean ret = true;
		for (Integer item : aqiList) {
			if (item != -9999) ret = false;
		}
		return ret;
	}

}
