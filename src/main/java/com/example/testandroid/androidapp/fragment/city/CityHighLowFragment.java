/*
 * Shows five lower pressure levels of one forecast record, 600, 700, 850, 925 and 1000. Each level
 * has three texts and a wind arrow. onCreateView builds the view and keeps each widget in a field,
 * and bindLevels writes into those fields, so bindLevels needs onCreateView to have run first. A
 * level whose value object is null, or a null record, shows "--" and no icon, and the other levels
 * are unaffected by one missing level.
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

//-城市600至1000各层气象数据
public final class CityHighLowFragment extends Fragment {
	//-1
	private TextView level600Height;
	/**
	 * Every field is assigned in onCreateView and only rewritten, never replaced, by bindLevels.
	 */
	private TextView level600Temp;
	private TextView level600Humidity;
	private ImageView level600Icon;
	//-2
	private TextView level700Height;
	private TextView level700Temp;
	private TextView level700Humidity;
	private ImageView level700Icon;
	//-3
	private TextView level850Height;
	private TextView level850Temp;
	private TextView level850Humidity;
	private ImageView level850Icon;
	//-4
	private TextView level925Height;
	private TextView level925Temp;
	private TextView level925Humidity;
	private ImageView level925Icon;
	//-5
	private TextView level1000Height;
	private TextView level1000Temp;
	private TextView level1000Humidity;
	private ImageView level1000Icon;

	/**
	 * The inflater and container arguments are ignored. The layout is inflated against a null
	 * parent and returned for the framework to attach.
	 */
	@Nullable
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The unchecked casts below need each id in fragment_point_city_high_low to be the widget
		// type it is cast to. The h, t and r suffixes go to Height, Temp and Humidity, and iv_
		// goes to the icon.
		View view = View.inflate(getActivity(), R.layout.fragment_point_city_high_low, null);
		//-1
		level600Height = (TextView) view.findViewById(R.id.tv_city_high_600h);
		level600Temp = (TextView) view.findViewById(R.id.tv_city_high_600t);
		level600Humidity = (TextView) view.findViewById(R.id.tv_city_high_600r);
		level600Icon = (ImageView) view.findViewById(R.id.iv_city_high_600);
		//-2
		level700Height = (TextView) view.findViewById(R.id.tv_city_high_700h);
		level700Temp = (TextView) view.findViewById(R.id.tv_city_high_700t);
		level700Humidity = (TextView) view.findViewById(R.id.tv_city_high_700r);
		level700Icon = (ImageView) view.findViewById(R.id.iv_city_high_700);
		//-3
		level850Height = (TextView) view.findViewById(R.id.tv_city_high_850h);
		level850Temp = (TextView) view.findViewById(R.id.tv_city_high_850t);
		level850Humidity = (TextView) view.findViewById(R.id.tv_city_high_850r);
		level850Icon = (ImageView) view.findViewById(R.id.iv_city_high_850);
		//-4
		level925Height = (TextView) view.findViewById(R.id.tv_city_high_925h);
		level925Temp = (TextView) view.findViewById(R.id.tv_city_high_925t);
		level925Humidity = (TextView) view.findViewById(R.id.tv_city_high_925r);
		level925Icon = (ImageView) view.findViewById(R.id.iv_city_high_925);
		//-5
		level1000Height = (TextView) view.findViewById(R.id.tv_city_high_1000h);
		level1000Temp = (TextView) view.findViewById(R.id.tv_city_high_1000t);
		level1000Humidity = (TextView) view.findViewById(R.id.tv_city_high_1000r);
		level1000Icon = (ImageView) view.findViewById(R.id.iv_city_high_1000);

		return view;
	}

	/**
	 * For each level, HH, TT and RH are rounded to whole numbers by roundIntWithSuffix with an
	 * empty suffix and "--" as the third argument. UU and VV are handed to WindUtils2 to draw the
	 * icon.
	 */
	public final void bindLevels(CityPointData.Data.GFS gfsHigh) {
		// gfsHigh itself is checked before any valueNNNN field is read, since each block reads a
		// field of it.
		if (gfsHigh != null) {
			//-1
			if (gfsHigh.value0600 != null) {
				// The level's three numbers are written before the icon call, so they are already
				// shown even when no arrow is drawn.
				level600Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0600.HH, "", "--"));
				level600Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0600.TT, "", "--"));
				level600Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0600.RH, "", "--"));
				// Resetting the image to resource 0 removes an arrow left from an earlier bind, so
				// the icon never shows stale wind next to fresh numbers.
				level600Icon.setImageResource(0);
				// Both wind components must parse as doubles; a null or non-numeric UU or VV
				// leaves the icon empty and the remaining levels are still bound.
				WindUtils2.showWindArrowFromString(level600Icon, gfsHigh.value0600.UU, gfsHigh.value0600.VV);
			}else {
				// An absent level writes "--" directly. setImageBitmap(null) leaves the icon
				// empty, matching the cleared state above.
				level600Height.setText("--");
				level600Temp.setText("--");
				level600Humidity.setText("--");
				level600Icon.setImageBitmap(null);
			}
			//-2
			if (gfsHigh.value0700 != null) {
				// The remaining four blocks repeat the 600 pattern with their own fields. Edits to
				// one level should be mirrored in the others and in the null branch.
				level700Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0700.HH, "", "--"));
				level700Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0700.TT, "", "--"));
				level700Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0700.RH, "", "--"));
				level700Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level700Icon, gfsHigh.value0700.UU, gfsHigh.value0700.VV);
			}else {
				level700Height.setText("--");
				level700Temp.setText("--");
				level700Humidity.setText("--");
				level700Icon.setImageBitmap(null);
			}
			//-3
			if (gfsHigh.value0850 != null) {
				level850Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0850.HH, "", "--"));
				level850Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0850.TT, "", "--"));
				level850Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0850.RH, "", "--"));
				level850Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level850Icon, gfsHigh.value0850.UU, gfsHigh.value0850.VV);
			}else {
				level850Height.setText("--");
				level850Temp.setText("--");
				level850Humidity.setText("--");
				level850Icon.setImageBitmap(null);
			}
			//-4
			if (gfsHigh.value0925 != null) {
				level925Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0925.HH, "", "--"));
				level925Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0925.TT, "", "--"));
				level925Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value0925.RH, "", "--"));
				level925Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level925Icon, gfsHigh.value0925.UU, gfsHigh.value0925.VV);
			}else {
				level925Height.setText("--");
				level925Temp.setText("--");
				level925Humidity.setText("--");
				level925Icon.setImageBitmap(null);
			}
			//-5
			if (gfsHigh.value1000 != null) {
				level1000Height.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value1000.HH, "", "--"));
				level1000Temp.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value1000.TT, "", "--"));
				level1000Humidity.setText(SafeNumbers.roundIntWithSuffix(gfsHigh.value1000.RH, "", "--"));
				level1000Icon.setImageResource(0);
				WindUtils2.showWindArrowFromString(level1000Icon, gfsHigh.value1000.UU, gfsHigh.value1000.VV);
			}else {
				level1000Height.setText("--");
				level1000Temp.setText("--");
				level1000Humidity.setText("--");
				level1000Icon.setImageBitmap(null);
			}

		} else {
			// A null record clears every view explicitly, since views keep the text and image from
			// the last bind.
			level600Height.setText("--");
			level600Temp.setText("--");
			level600Humidity.setText("--");
			level600Icon.setImageBitmap(null);
			//-2
			level700Height.setText("--");
			level700Temp.setText("--");
			level700Humidity.setText("--");
			level700Icon.setImageBitmap(null);
			//-3
			level850Height.setText("--");
			level850Temp.setText("--");
			level850Humidity.setText("--");
			level850Icon.setImageBitmap(null);
			//-4
			level925Height.setText("--");
			level925Temp.setText("--");
			level925Humidity.setText("--");
			level925Icon.setImageBitmap(null);
			//-5
			level1000Height.setText("--");
			level1000Temp.setText("--");
			level1000Humidity.setText("--");
			level1000Icon.setImageBitmap(null);
		}
	}


}
