/*
 * Handles two what codes for RouteWeatherLayer's point-data flow. Code 13, posted after the
 * single-point request, starts the satellite space-data request, whose callback posts 12. Code 12
 * then builds one RoutePointMarker per entry in pointData, attaching the observation time and any
 * satellite profile whose coordinates match the point. Other codes are ignored.
 */
package com.example.testandroid.androidapp.route;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.H8SpacePointData.DataBean.ProfiledatasBean;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.network.BackgroundFetcher;
import com.example.testandroid.androidapp.utils.NumberFormats;

import java.util.List;

final class RouteMessageHandler extends Handler {
	final RouteWeatherLayer route;
	
    RouteMessageHandler(RouteWeatherLayer route) {
		this.route = route;
	}
    
    @Override
    public final void handleMessage(Message msg) {
    	

     	switch (msg.what){
     
         case 12:{
         	String YY = null;
         	String MM = null;
         	String DD = null;
         	String HH = null;
         	String mm = null;
         	List<ProfiledatasBean> profiledatas = null;
         	try{
         		if(route.spaceData!=null){
           			String timestamp = route.spaceData.time;
        			// The time text splits as a four-digit year, then two-digit month, day, hour
        			// and minute, so "201604040830" gives 2016, 04, 04, 08 and 30; shorter or null
        			// text leaves all five null.
        			if(timestamp!=null && timestamp.length()>=12){
        				YY = timestamp.substring(0,4);
        				MM = timestamp.substring(4,6);
        				DD = timestamp.substring(6,8);
        				HH = timestamp.substring(8,10);
        				mm = timestamp.substring(10,12);
        			}
        			if(route.spaceData.data!=null && route.spaceData.data.profiledatas!=null && route.spaceData.data.profiledatas.size()>0){
        				profiledatas = route.spaceData.data.profiledatas;
        			}
        			if(route.spaceData.data!=null && route.spaceData.data.latlngs!=null && route.spaceData.data.latlngs.size()>0){
        				// rawPoints is only replaced by a non-empty list; otherwise the layer
        				// keeps its earlier one.
        				route.rawPoints = route.spaceData.data.latlngs ;			
        			}
         		}
         		
         		// Without point data no markers are built, and break leaves the switch.
         		if(route.pointData==null)
         			break;
         		
         		 for(int i=0;i<route.pointData.size();i++){
         			 // Any exception for this point, such as latitudes holding fewer entries than
         			 // pointData, skips it and the loop continues.
         			 try{
                 	double curLat = NumberFormats.roundTwoDecimals(Double.valueOf(route.latitudes.get(i)));
                	double curLon = NumberFormats.roundTwoDecimals(Double.valueOf(route.longitudes.get(i)));
                	// The marker gets the unrounded coordinates; the values from
                	// NumberFormats.roundTwoDecimals are used only to match satellite points.
                	RoutePointMarker rpm = new RoutePointMarker(route.context,route.mapView,Double.valueOf(route.latitudes.get(i)),Double.valueOf(route.longitudes.get(i)));
                	
        			// Sequence 0 marks the first point and 1 the last; a single-point route gets 0
        			// because the first test wins.
        			if(i==0)   				
        				rpm.setSequence(0);
        			else if(i==route.pointData.size()-1)
        				rpm.setSequence(1);
        			else
        				rpm.setSequence(-1); //非始末点 
        			
        			rpm.setMarkerInfo(YY,MM,DD,HH,mm);
        			rpm.setSinglePoint(route.pointData.get(i));
        			
                	if(profiledatas!=null && route.rawPoints!=null){
                		// rawPoints entries are "lat,lng" strings, and index j also indexes
                		// profiledatas. A match needs exact double equality with the rounded
                		// point, and every matching j calls setHimawariData again.
                		for(int  j=0 , size = route.rawPoints.size();j<size;j++){
                			String curPoint = route.rawPoints.get(j);                			
                			String[] coord  = curPoint.split(",");
                			try{
                			if(coord.length>=2 
                					&& curLat == Double.parseDouble(coord[0])
                					&& curLon == Double.parseDouble(coord[1])
                					){
                				if(j<profiledatas.size()){
                        			
                					ProfiledatasBean profiledata = profiledatas.get(j);           
                    				Himawari8SPData h8sp = new Himawari8SPData();
                    				h8sp.CT = profiledata.CT;
                    				h8sp.CH = profiledata.CH;                    				
                    				h8sp.CO = profiledata.CO;
                    				h8sp.CP = profiledata.CP;                       				
                    				rpm.setHimawariData(h8sp);                				
                    			}
                				
                			}
                			}catch(Exception e){
                			}
                		}
                	}
                	
                	try{
                		route.overlays.add(rpm);
                	}catch(Exception e){
                	}
         			 }catch(Exception e){
         				 //跳过该点
         			 }
                }
                 
         	}catch(Exception e){
         		e.printStackTrace();
         	}
            break;
         }
         case 13:{  
         	// With no spaceUrl no PointDataCallback2 is created, so no code 12 follows from this
         	// message.
         	if(route.spaceUrl!=null)
         		BackgroundFetcher.fetchString(route.spaceUrl, new PointDataCallback2(route));         	
            break;
         }


     }
    }
}
