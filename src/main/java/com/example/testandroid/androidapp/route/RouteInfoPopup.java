/*
 * Shows a centered popup over the map with the weather details of one route point. These are its
 * label and coordinates, the maximum and danger level of four RouteStats series, and GFS height,
 * humidity, temperature and wind at four pressure levels. The constructor displays it at once, and
 * update replaces the point and label and redraws into the same inflated view, so any field a call
 * skips keeps the text from an earlier point. dismiss drops the window, and the next display
 * creates a new one around the kept view.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.WindUtils2;

public final class RouteInfoPopup {

	private Context context = null;
	private MapView mapView = null;
	PopupWindow popupWindow = null;
	private View popupView;
	private LatLng latLng = null;
	private String label = null;
	/**
	 * Takes the stats and single-point data only to render them, and the constructor shows the
	 * popup before returning.
	 */
	public RouteInfoPopup(Context context,MapView mapView,RouteStats stats,SinglePointData sp,LatLng latLng,String label) {
		this.context = context;
		this.mapView = mapView;
		this.latLng = latLng;
		this.label = label;
		showPopup(stats,sp);
	}
	
	private void showPopup(RouteStats stats,SinglePointData sp){
		// Requires context to supply the layout inflater, which is fetched on every call even
		// though inflation happens once.
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		// The layout is inflated once and reused by every later showPopup call.
		if(popupView == null)
			popupView = inflater.inflate(R.layout.dangerweatherdateview, null);
		
		//序号
		TextView pointSequence = (TextView)popupView.findViewById(R.id.routePointNum);
		// A null or empty label shows five spaces as a placeholder.
		if(label!=null && !label.equals("")){
			pointSequence.setText(label);
		}else{
			pointSequence.setText("     ");
		}
		
		
		//经纬度
		if(latLng!=null) {
			// With a null latLng the coordinate view keeps its previous text.
			TextView lonLat = (TextView)popupView.findViewById(R.id.lonLat);
			lonLat.setText(CoordinateFormat.formatCoordinates(latLng.latitude, latLng.longitude));
		}
				
    	//颠簸
		if(stats.getFirstSeries().getValuesByName().size()!=0){
			// All four series blocks follow one rule: an empty series is skipped and its text and
			// icon keep what an earlier point set; otherwise the series maximum is shown and a
			// level icon is chosen.
			TextView turbValue = (TextView)popupView.findViewById(R.id.TurbValue);
			turbValue.setText(String.valueOf(stats.maxOfFirst()));
			
			ImageView levelIcon = (ImageView)popupView.findViewById(R.id.pop_icon_turb);
			// Any level other than LEVEL_3 or LEVEL_2 falls to the level-1 icon.
			if(stats.levelOfFirst() == DangerLevel.LEVEL_3)
				levelIcon.setBackgroundResource(R.drawable.icon_point_turb3);
			else if(stats.levelOfFirst() == DangerLevel.LEVEL_2)
				levelIcon.setBackgroundResource(R.drawable.icon_point_turb2);
			else
				levelIcon.setBackgroundResource(R.drawable.icon_point_turb1);
							
		}
		
		//积冰
		if(stats.getSecondSeries().getValuesByName().size()!=0){
			TextView iceValue = (TextView)popupView.findViewById(R.id.IceValue);
			iceValue.setText(String.valueOf(stats.maxOfSecond()));
			
			ImageView levelIcon = (ImageView)popupView.findViewById(R.id.pop_icon_ice);
			if(stats.levelOfSecond() == DangerLevel.LEVEL_3)
				levelIcon.setBackgroundResource(R.drawable.icon_point_ice3);
			else if(stats.levelOfSecond() == DangerLevel.LEVEL_2)
				levelIcon.setBackgroundResource(R.drawable.icon_point_ice2);
			else
				levelIcon.setBackgroundResource(R.drawable.icon_point_ice1);
								
		}
		
		//晴空颠簸
		if(stats.getThirdSeries().getValuesByName().size()!=0){
			TextView catValue = (TextView)popupView.findViewById(R.id.CatValue);
			catValue.setText(String.valueOf(stats.maxOfThird()));
			
			ImageView levelIcon = (ImageView)popupView.findViewById(R.id.pop_icon_cat);
			if(stats.levelOfThird() == DangerLevel.LEVEL_3)
				levelIcon.setBackgroundResource(R.drawable.icon_point_cat3);
			else if(stats.levelOfThird() == DangerLevel.LEVEL_2)
				levelIcon.setBackgroundResource(R.drawable.icon_point_cat2);
			else
				levelIcon.setBackgroundResource(R.drawable.icon_point_cat1);
								
		}
		
		//积雨云
		if(stats.getFourthSeries().getValuesByName().size()!=0){
			TextView CBValue = (TextView)popupView.findViewById(R.id.CBValue);
			CBValue.setText(String.valueOf(stats.maxOfFourth()));
			
			ImageView levelIcon = (ImageView)popupView.findViewById(R.id.pop_icon_cb);
			if(stats.levelOfFourth() == DangerLevel.LEVEL_3)
				levelIcon.setBackgroundResource(R.drawable.icon_point_cb3);
			else if(stats.levelOfFourth() == DangerLevel.LEVEL_2)
				levelIcon.setBackgroundResource(R.drawable.icon_point_cb2);
			else
				levelIcon.setBackgroundResource(R.drawable.icon_point_cb1);
								
		}
		
		//GFS的数据显示
		if(sp !=null && sp.hmGFS != null){			
			
			//200hpa
	        PointGFSData gfs = sp.hmGFS.get(200);
	        //高度
	        TextView gfshh = (TextView)popupView.findViewById(R.id.HHValue_200hpa);
	        // -9999 marks a missing value. A present value is rounded to a whole number, so a
	        // height of 11834.6 shows as "11835米", and a missing one shows as "--米". When sp or
	        // hmGFS is null this whole section is skipped and the level views keep their earlier
	        // values.
	        if(gfs!=null && gfs.HH!=-9999){
	        	gfshh.setText(Math.round((gfs.HH)) + "米");
	        }else{
	        	gfshh.setText("--米");
	        }
	        //相对湿度
	        TextView gfsRH = (TextView)popupView.findViewById(R.id.RHValue_200hpa);
	        // Relative humidity follows the same rule as a percentage, so 63.4 becomes "63%".
	        if(gfs!=null && gfs.RH!=-9999){
	        	gfsRH.setText(Math.round((gfs.RH)) + "%");
	        }else{
	        	gfsRH.setText("--%");
	        }
	        //温度
	        TextView gfsTT = (TextView)popupView.findViewById(R.id.TTValue_200hpa);
	        if(gfs!=null && gfs.TT!=-9999){
	        	gfsTT.setText(Math.round((gfs.TT)) + "℃");
	        }else{
	        	gfsTT.setText("--℃");
	        }

	        //风
	        ImageView gfswind = (ImageView)popupView.findViewById(R.id.wind_200hpa);
	        // The arrow is drawn only when both wind components are present; otherwise the image
	        // keeps what it showed before.
	        if(gfs!=null && gfs.UU!=-9999 && gfs.VV!=-9999){
	        	WindUtils2.showWindArrow(gfswind, gfs.UU, gfs.VV);
	        }
	        
			//250hpa
	        gfs = sp.hmGFS.get(300);
	        //高度
	        gfshh = (TextView)popupView.findViewById(R.id.HHValue_250hpa);
	        // Each following level block reads the record for the key passed to get just above and
	        // applies the same missing-value and wind rules.
	        if(gfs!=null && gfs.HH!=-9999){
	        	gfshh.setText(Math.round((gfs.HH)) + "米");
	        }else{
	        	gfshh.setText("--米");
	        }
	        //相对湿度
	        gfsRH = (TextView)popupView.findViewById(R.id.RHValue_250hpa);
	        if(gfs!=null && gfs.RH!=-9999){
	        	gfsRH.setText(Math.round((gfs.RH)) + "%");
	        }else{
	        	gfsRH.setText("--%");
	        }
	        //温度
	        gfsTT = (TextView)popupView.findViewById(R.id.TTValue_250hpa);
	        if(gfs!=null && gfs.TT!=-9999){
	        	gfsTT.setText(Math.round((gfs.TT)) + "℃");
	        }else{
	        	gfsTT.setText("--℃");
	        }

	        //风
	        gfswind = (ImageView)popupView.findViewById(R.id.wind_250hpa);
	        if(gfs!=null && gfs.UU!=-9999 && gfs.VV!=-9999){
	        	WindUtils2.showWindArrow(gfswind, gfs.UU, gfs.VV);
	        }
			
			//300hpa
	        gfs = sp.hmGFS.get(400);
	        //高度
	        gfshh = (TextView)popupView.findViewById(R.id.HHValue_300hpa);
	        if(gfs!=null && gfs.HH!=-9999){
	        	gfshh.setText(Math.round((gfs.HH)) + "米");
	        }else{
	        	gfshh.setText("--米");
	        }
	        //相对湿度
	        gfsRH = (TextView)popupView.findViewById(R.id.RHValue_300hpa);
	        if(gfs!=null && gfs.RH!=-9999){
	        	gfsRH.setText(Math.round((gfs.RH)) + "%");
	        }else{
	        	gfsRH.setText("--%");
	        }
	        //温度
	        gfsTT = (TextView)popupView.findViewById(R.id.TTValue_300hpa);
	        if(gfs!=null && gfs.TT!=-9999){
	        	gfsTT.setText(Math.round((gfs.TT)) + "℃");
	        }else{
	        	gfsTT.setText("--℃");
	        }

	        //风
	        gfswind = (ImageView)popupView.findViewById(R.id.wind_300hpa);
	        if(gfs!=null && gfs.UU!=-9999 && gfs.VV!=-9999){
	        	WindUtils2.showWindArrow(gfswind, gfs.UU, gfs.VV);
	        }
			
			//350hpa
	        gfs = sp.hmGFS.get(500);
	        //高度
	        gfshh = (TextView)popupView.findViewById(R.id.HHValue_350hpa);
	        if(gfs!=null && gfs.HH!=-9999){
	        	gfshh.setText(Math.round((gfs.HH)) + "米");
	        }else{
	        	gfshh.setText("--米");
	        }
	        //相对湿度
	        gfsRH = (TextView)popupView.findViewById(R.id.RHValue_350hpa);
	        if(gfs!=null && gfs.RH!=-9999){
	        	gfsRH.setText(Math.round((gfs.RH)) + "%");
	        }else{
	        	gfsRH.setText("--%");
	        }
	        //温度
	        gfsTT = (TextView)popupView.findViewById(R.id.TTValue_350hpa);
	        if(gfs!=null && gfs.TT!=-9999){
	        	gfsTT.setText(Math.round((gfs.TT)) + "℃");
	        }else{
	        	gfsTT.setText("--℃");
	        }

	        //风
	        gfswind = (ImageView)popupView.findViewById(R.id.wind_350hpa);
	        if(gfs!=null && gfs.UU!=-9999 && gfs.VV!=-9999){
	        	WindUtils2.showWindArrow(gfswind, gfs.UU, gfs.VV);
	        }
			
		}
				
		// The window is reused while this field is set and recreated after dismiss nulls it; the
		// last argument makes it focusable.
		if(popupWindow == null)
			popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);
		// Touchable so that the interceptor set below receives touches.
		popupWindow.setTouchable(true);
		
		// The background is fully transparent.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		
		// Every touch reaching the window dismisses it through PopupDismissListener2, without
		// nulling this field.
		popupWindow.setTouchInterceptor(new PopupDismissListener2(this));
		// Anchored to the map view's window, centered, with no x or y offset.
		popupWindow.showAtLocation(mapView, Gravity.CENTER, 0, 0);
		
		
		
		
	}
	
	public final void dismiss(){
		// Nulling the field makes the next showPopup build a new PopupWindow around the same
		// inflated view.
		if(popupWindow!=null){
			popupWindow.dismiss();
			popupWindow = null;
		}
		
	}
	
	public final void update(RouteStats stats,SinglePointData sp,LatLng latLng,String label){
		// Stats and point data are not stored; only latLng and label persist for the redraw.
		this.latLng = latLng;
		this.label = label;
		showPopup(stats,sp);
	}

}
