/*
 * Activity for searching route waypoints. On creation it takes a route identifier from the
 * launching intent, or from saved preferences when the intent has none, and posts it to the server
 * so that SearchDataCallback handles the reply. Typed text goes to SearchTextWatcher, and
 * searchPointByName posts a name query whose reply goes to SearchInfoCallback. Results appear in a
 * SlideCutListView through SearchResultAdapter, and item taps go to ResultItemClickListener. Both
 * the back button and the back icon finish with result code 2.
 */
package com.example.testandroid.androidapp.route;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.city.CityIndexListener;
import com.example.testandroid.androidapp.city.SlideCutListView;
import com.example.testandroid.androidapp.data.AirportInfo;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import java.util.HashMap;
import java.util.List;

public class AddSearchPointEdit extends Activity implements CityIndexListener{
	private SlideCutListView cityListView = null;
	SearchResultAdapter adapter = null;
	
	//数据库
	private static String databasePath = "/data/data/com.example.testandroid.androidapp/databases/";
	private static String databaseName = "addCityList.db";
	private List<SearchPointInfo.DataBean> pointList = null;
	
	List<SearchPointInfo.DataBean> searchPoints = null;
	String searchName = null;
	EditText searchInput = null;
	
	List<SearchPointInfo.DataBean> cachedPoints = null;
	
	private List<AirportInfo> airports = null;
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
		 setContentView(R.layout.city_addedit);
		 
		 TextView title = (TextView) findViewById(R.id.tv_title);
		 TextView cancel = (TextView) findViewById(R.id.tv_cancel);
		 title.setText("航路点搜索");
		 
		 // An identifier from the intent wins and is saved for later launches. A null or empty
		 // extra falls back to the saved value, which defaults to empty.
		 String routeIdetn = this.getIntent().getStringExtra("routeident");
		 if(routeIdetn==null||"".equals(routeIdetn))
		 {
			 routeIdetn = PrefsHelper.getString(this, "routeident", "");
		 }else{
			 PrefsHelper.putString2(this, "routeident", routeIdetn);
		 }
				
		 cityListView = (SlideCutListView) findViewById(R.id.slideCutListView);
		
		 if(adapter == null){
			 adapter = new SearchResultAdapter(this);
		 }
		 
		 //发送网络请求,获取航路点数据
		 if(routeIdetn!=null&&!"".equals(routeIdetn))
		 {
			 // The request is only sent when some identifier is known, so a launch with neither an
			 // extra nor a saved value sends no waypoint request.
			 HashMap<String, String> param=new HashMap<String, String>();
			 param.put("identy", routeIdetn);
			 HttpUtils.postForm("http://weather.example/airport/waypointsfromrouteidenty", param, new SearchDataCallback(this));
		 }
		 cityListView.setAdapter(adapter);
		 cityListView.setOnItemClickListener(new ResultItemClickListener(this));
		 ImageView back = (ImageView) findViewById(R.id.cityback);
		 back.setOnClickListener(new FinishOnClickListener(this));
		  
		  searchInput = (EditText) findViewById(R.id.search_cityInput);
		  searchInput.setHint("请输入要搜索的航路点,如（BA）");
		  
		  // The bounds are set by hand because setCompoundDrawables draws with the drawable's own
		  // bounds. Here they are half the minimum size, so a 48 by 48 icon becomes 24 by 24.
		  Drawable drawable= getResources().getDrawable(R.drawable.wb_search_icon);
		  drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
		  searchInput.setCompoundDrawables(drawable, null, null, null);
		  searchInput.addTextChangedListener(new SearchTextWatcher(this));
		  cancel.setOnClickListener(new ClearTextClickListener(this));
	}
	 
	 
	 @Override
	 public void onIndexChanged(int index) {
		// Removes the entry at the given position from searchPoints. The list must already be
		// filled and the index must be in range, or remove throws.
		searchPoints.remove(index);
	}

	 @Override
     public void onBackPressed() {
		 // Result code 2 matches the code FinishOnClickListener sets, so the caller sees the same
		 // code whichever way the user leaves.
		 setResult(2);
		 super.onBackPressed();
     }

	// 按名称搜索航路点
	static void searchPointByName(AddSearchPointEdit edit) {
		// 拼接的请求地址未被使用
		new StringBuilder("http://weather.example/airport/waypointfromname?name=").append(edit.searchName);
		// Only a non-null, non-empty name is posted, and the reply is handed to SearchInfoCallback
		// together with this activity.
		if (edit.searchName != null && !"".equals(edit.searchName)) {
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("name", edit.searchName);
			HttpUtils.postForm("http://weather.example/airport/waypointfromname", param, new SearchInfoCallback(edit));
		}
	}

	/**
	 * Built while the activity is constructed, so it binds to the Looper of the constructing
	 * thread.
	 */
	Handler handler = new SearchHandler(this);
	private int state = 0;
	
	boolean loaded = false;
}
