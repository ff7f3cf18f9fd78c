/*
 * Shows five upper-air levels of one forecast record, each as three text values and a wind arrow
 * icon. onCreateView inflates the layout and caches every view in a field; bindLevels then fills
 * those fields from a CityPointData.Data.GFS object, so it must only run after the view has been
 * created, or the fields are still null. Each level is filled on its own, so a missing level
 * blanks only its own views. A null record blanks all five levels.
 */
package com.example.testandroid.androidapp.fragment.city;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.CityPointData;
import com.example.testandroid.androidapp.utils.SafeNumbers;
import com.example.testandroid.androidapp.utils.WindUtils2;

//-城市高空100至500各层气象数据
public final class CityHighHighFragment extends Fragment {
	//-1
	private TextView level500Height;
	/**
	 * Each level has four view fields, set once in onCreateView and overwritten on every
	 * bindLevels call.
	 */
	private TextView level500Temp;
	private TextView level500Humidity;
	private ImageView level500Icon;
	//-2
	private TextView level200Height;
	private TextView level200Temp;
	private TextView level200Humidity;
	private ImageView level200Icon;
	//-3
	private TextView level300Height;
	private TextView level300Temp;
	private TextView level300Humidity;
	private ImageView level300Icon;
	//-4
	private TextView level400Height;
	private TextView level400Temp;
	private TextView level400Humidity;
	private ImageView level400Icon;
	//-5
	private TextView level100Height;
	private TextView level100Temp;
	private TextView level100Humidity;
	private ImageView level100Icon;

	/**
	 * The passed inflater and container are not used: View.inflate is given a null parent, so the
	 * view is returned unattached and the fragment framework adds it to its container.
	 */
	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_point_city_high_high, null);
		//-1
		level500Height = (TextView) view.findViewById(R.id.tv_city_high_500h);
		level500Temp = (TextView) view.findViewById(R.id.tv_city_high_500t);
		level500Humidity = (TextView) view.findViewById(R.id.tv_city_high_500r);
		level500Icon = (ImageView) view.findViewById(R.id.iv_city_high_500);
		//-2
		level200Height = (TextView) view.findViewById(R.id.tv_city_high_200h);
		level200Temp = (TextView) view.findViewById(R.id.tv_city_high_200t);
		level200Humidity = (TextView) view.findViewById(R.id.tv_city_high_200r);
		level200Icon = (ImageView) view.findViewById(R.id.iv_city_high_200);
		//-3
		level300Height = (TextView) view.findViewById(R.id.tv_city_high_300h);
		level300Temp = (TextView) view.findViewById(R.id.tv_city_high_300t);
		level300Humidity = (TextView) view.findViewById(R.id.tv_city_high_300r);
		level300Icon = (ImageView) view.findViewById(R.id.iv_city_high_300);
		//-4
		level400Height = (TextView) view.findViewById(R.id.tv_city_high_400h);
		level400Temp = (TextView) view.findViewById(R.id.tv_city_high_400t);
		level400Humidity = (TextView) view.findViewById(R.id.tv_city_high_400r);
		level400Icon = (ImageView) view.findViewById(R.id.iv_city_high_400);
		//-5
		level100Height = (TextView) view.findViewById(R.id.tv_city_high_100h);
		level100Temp = (TextView) view.findViewById(R.id.tv_city_high_100t);
		level100Humidity = (TextView) view.findViewById(R.id.tv_city_high_100r);
		level100Icon = (ImageView) view.findViewById(R.id.iv_city_high_100);

		return view;
	}

	/**
	 * Each block reads the value field of gfsHigh for its level and formats HH, TT and RH with
	 * roundIntWithSuffix. The suffix is empty, so no unit text is added, and the third argument is
	 * "--", the same text a missing level shows.
	 */
	public final void bindLevels(CityPointData.Data.GFS gfsHigh) {
		// The outer null check comes first because every per-level block dereferences gfsHigh.
		if (gfsHigh != null) {
			if (gfsHigh.value0500 != null) {
				level500Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0500.HH, "", "--"));
				level500Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0500.TT, "", "--"));
				level500Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0500.RH, "", "--"));
				// The old drawable is cleared before a new arrow is drawn. Otherwise, when no
				// arrow is drawn, the arrow from a previous bind would stay next to the new
				// numbers.
				level500Icon.setImageResource(0);
				// UU and VV are parsed as numbers; if either is null or non-numeric the icon is
				// left empty while the other fields of the level still show.
				WindUtils2.showWindArrowFromString(level500Icon, gfsHigh.value0500.UU, gfsHigh.value0500.VV);
			}else {
				// A missing level gets "--" in all three texts. setImageBitmap(null) empties the
				// icon the same way setImageResource(0) does above.
				level500Height.setText("--");
				level500Temp.setText("--");
				level500Humidity.setText("--");
				level500Icon.setImageBitmap(null);
			}
			// Levels are filled in the order 500, 200, 300, 400, 100. Every block has the same
			// shape, so a change to one belongs in all five and in the null branch below.
			if (gfsHigh.value0200 != null) {
				level200Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0200.HH, "", "--"));
				level200Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0200.TT, "", "--"));
				level200Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0200.RH, "", "--"));
				level200Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level200Icon, gfsHigh.value0200.UU, gfsHigh.value0200.VV);
			}else {
				level200Height.setText("--");
				level200Temp.setText("--");
				level200Humidity.setText("--");
				level200Icon.setImageBitmap(null);
			}
			if (gfsHigh.value0300 != null) {
				level300Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0300.HH, "", "--"));
				level300Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0300.TT, "", "--"));
				level300Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0300.RH, "", "--"));
				level300Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level300Icon, gfsHigh.value0300.UU, gfsHigh.value0300.VV);
			}else {
				level300Height.setText("--");
				level300Temp.setText("--");
				level300Humidity.setText("--");
				level300Icon.setImageBitmap(null);
			}
			if (gfsHigh.value0400 != null) {
				level400Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0400.HH, "", "--"));
				level400Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0400.TT, "", "--"));
				level400Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0400.RH, "", "--"));
				level400Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level400Icon, gfsHigh.value0400.UU, gfsHigh.value0400.VV);
			}else {
				level400Height.setText("--");
				level400Temp.setText("--");
				level400Humidity.setText("--");
				level400Icon.setImageBitmap(null);
			}
			if (gfsHigh.value0100 != null) {
				level100Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0100.HH, "", "--"));
				level100Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0100.TT, "", "--"));
				level100Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0100.RH, "", "--"));
				level100Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level100Icon, gfsHigh.value0100.UU, gfsHigh.value0100.VV);
			}else {
				level100Height.setText("--");
				level100Temp.setText("--");
				level100Humidity.setText("--");
				level100Icon.setImageBitmap(null);
			}
		} else {
			//-1
			level500Height.setText("--");
			level500Temp.setText("--");
			level500Humidity.setText("--");
			level500Icon.setImageBitmap(null);
			//-2
			level200Height.setText("--");
			level200Temp.setText("--");
			level200Humidity.setText("--");
			level200Icon.setImageBitmap(null);
			//-3
			level300Height.setText("--");
			level300Temp.setText("--");
			level300Humidity.setText("--");
			level300Icon.setImageBitmap(null);
			//-4
			level400Height.setText("--");
			level400Temp.setText("--");
			level400Humidity.setText("--");
			level400Icon.setImageBitmap(null);
			//-5
			level100Height.setText("--");
			level100Temp.setText("--");
			level100Humidity.setText("--");
			level100Icon.setImageBitmap(null);
		}
	}
}
