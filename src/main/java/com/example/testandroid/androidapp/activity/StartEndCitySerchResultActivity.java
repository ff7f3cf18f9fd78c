/*
 * Lists the flight numbers passed in the intent's "flightNum" extra. onCreate fills the route
 * header and the result count, then buildResultRows turns each number into a row map for
 * FlightNumAdapter. The back button and row clicks go to listeners that receive this activity.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.FlightNumAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 起止城市航班检索结果页
 */
public class StartEndCitySerchResultActivity extends Activity {

	/**
	 * 结果列表
	 */
	private ListView resultList = null;

	FlightNumAdapter resultAdapter = null;

	ArrayList<String> flightNumbers = null;

	String startCityName = "";
	String endCityName = "";

	/**
	 * Builds one map per flight number, in list order. Only routenum varies; every row gets the
	 * same times and airport names.
	 */
	private List<Map<String, Object>> buildResultRows() {
        List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
        
        for (int i = 0; i < this.flightNumbers.size(); i++) {
        	Map<String, Object> map = new HashMap<String, Object>(5);

        	map.put("routenum", this.flightNumbers.get(i));
    		map.put("sarttime", "06:50");
    		map.put("endtime", "09:05");
    		map.put("statairport", "首都机场");
    		map.put("endairport", "虹桥机场");
    		
    		mData.add(map);
		}
        
        return mData;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.startendcityserchresult);

		Intent getintent = getIntent();
        
        // The extra is required, because size() is called on it right away.
        this.flightNumbers = getintent.getStringArrayListExtra("flightNum");

        TextView serchcity = (TextView) findViewById(R.id.serchcity);
        
        // City names are read only when there are results. Otherwise the fields stay "" and the
        // header shows "暂无数据" (no data).
        if (this.flightNumbers.size() != 0) {
        	this.startCityName = getintent.getStringExtra("startCityName");
        	this.endCityName = getintent.getStringExtra("endCityName");
        	
        	serchcity.setText(this.startCityName + "-" + this.endCityName);
        } else {
        	serchcity.setText("暂无数据");
        }
        
        //信息条数
		TextView resultInfoNum = (TextView) findViewById(R.id.resultInfoNum);
		
		// For example, three flights give "共3条".
		resultInfoNum.setText("共" + this.flightNumbers.size() + "条");

		// 返回
        ImageView Back = (ImageView) findViewById(R.id.citysearchresultback);

		Back.setOnClickListener(new CitySearchBackListener(this));
		
		resultList = (ListView) findViewById(R.id.list);

		// flightNumbers must already be set above, because buildResultRows reads it.
		List<Map<String, Object>> data = this.buildResultRows();

		this.resultAdapter = new FlightNumAdapter(this, data);

		resultList.setAdapter(this.resultAdapter);

		resultList.setOnItemClickListener(new CitySearchItemClickListener(this));
	}

}
