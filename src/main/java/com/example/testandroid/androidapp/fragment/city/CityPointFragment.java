/*
 * Shows the single-point values of one forecast record. There are six numeric texts with units, a
 * wind speed and a rotated wind arrow, both computed from UU and VV, and a rain amount. createView
 * inflates the layout and caches the widgets, and bindPoint writes to them, so it depends on
 * createView having run. A null record puts "--" in every text and turns the arrow back to 0
 * degrees.
 */
package com.example.testandroid.androidapp.fragment.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.CityPointData;
import com.example.testandroid.androidapp.fragment.BaseFragment;
import com.example.testandroid.androidapp.utils.SafeNumbers;
import com.example.testandroid.androidapp.utils.WindUtils2;

//-城市单点气象数据显示
public final class CityPointFragment extends BaseFragment {
	//温度
	private TextView temperatureText;
	//最高温度
	private TextView maxTemperatureText;
	//云量
	private TextView cloudText;
	//云量（CNL）
	private TextView cloudLevelText;
	//气压
	private TextView pressureText;
	//相对湿度
	private TextView humidityText;
	//风速
	private TextView windSpeedText;
	//降雨量
	private TextView rainText;
	//风向图标
	private ImageView windArrow;

	/**
	 * Implements the BaseFragment hook. The layout is inflated with a null parent and each lookup
	 * is cast unchecked, so the ids in fragment_point_city must have these widget types.
	 */
	@Override
	public final View createView() {
		View view = View.inflate(getActivity(), R.layout.fragment_point_city, null);

		//-查找对应的view
		temperatureText = (TextView) view.findViewById(R.id.tv_city_point_t);
		maxTemperatureText = (TextView) view.findViewById(R.id.tv_city_point_mxt);
		cloudText = (TextView) view.findViewById(R.id.tv_city_point_cn);
		cloudLevelText = (TextView) view.findViewById(R.id.tv_city_point_cnl);
		pressureText = (TextView) view.findViewById(R.id.tv_city_point_pr);
		humidityText = (TextView) view.findViewById(R.id.tv_city_point_rh);
		windSpeedText = (TextView) view.findViewById(R.id.tv_city_point_ws);
		rainText = (TextView) view.findViewById(R.id.tv_city_point_rn);
		windArrow = (ImageView) view.findViewById(R.id.iv_city_point_wd);

		return view;
	}

	/**
	 * Temperatures, cloud, pressure and humidity are rounded to whole numbers. Wind speed and rain
	 * keep one decimal.
	 */
	public final void bindPoint(CityPointData.Data.GFS.PointData pointData) {
		// The else branch resets the arrow's rotation as well as the texts, because a View keeps
		// its last rotation and would still point the old way.
		if (pointData != null) {
			//-1
			temperatureText.setText(SafeNumbers.roundIntWithSuffix(pointData.TT, "℃", "--"));
			//-2
			maxTemperatureText.setText(SafeNumbers.roundIntWithSuffix(pointData.MXT, "℃", "--"));
			//-3
			cloudText.setText(SafeNumbers.roundIntWithSuffix(pointData.CN, "成", "--"));
			//-4
			cloudLevelText.setText(SafeNumbers.roundIntWithSuffix(pointData.CNL, "成", "--"));
			//-5
			pressureText.setText(SafeNumbers.roundIntWithSuffix(pointData.PR, "百帕", "--"));
			//-6
			humidityText.setText(SafeNumbers.roundIntWithSuffix(pointData.RH, "%", "--"));
			//-7
			String windSpeed = WindUtils2.getWindSpeedTextFromString(pointData.UU, pointData.VV);
			// The speed comes back from WindUtils2 as text and is then formatted by
			// roundOneDecimalWithSuffix, with 米/秒 as the unit and "--" as the third argument.
			windSpeedText.setText(SafeNumbers.roundOneDecimalWithSuffix(windSpeed, "米/秒", "--"));
			//-8
			String windAngle = WindUtils2.getWindAngleText(pointData.UU, pointData.VV);
			// setRotation takes degrees clockwise, so the arrow turns by the wind angle directly.
			// A null or non-numeric UU or VV gives "" and the arrow rests at 0, as with no data.
			windArrow.setRotation("".equals(windAngle) ? 0 : Float.parseFloat(windAngle));
			//-9
			rainText.setText(SafeNumbers.roundOneDecimalWithSuffix(pointData.RN, "毫米", "--"));
		} else {
			//-1
			temperatureText.setText("--");
			//-2
			maxTemperatureText.setText("--");
			//-3
			cloudText.setText("--");
			//-4
			cloudLevelText.setText("--");
			//-5
			pressureText.setText("--");
			//-6
			humidityText.setText("--");
			//-7
			windSpeedText.setText("--");
			//-9
			rainText.setText("--");
			//-8
			windArrow.setRotation(0);
		}
	}
}
