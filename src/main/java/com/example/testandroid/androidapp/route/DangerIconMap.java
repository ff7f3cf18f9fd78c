/*
 * Lookup table that turns a WeatherLevel value into the icon case used by PointMarkerManager's
 * switch, indexed by the level minus one.
 */
package com.example.testandroid.androidapp.route;

final class  DangerIconMap
{
	static final int[] iconIndexMap;
	static
	{
		iconIndexMap=new int[WeatherLevel.values().length];
		// Each assignment sits in its own try, so a level constant missing at run time leaves its
		// slot at 0. The switch sends 0 to its default normal icon.
		try{
			iconIndexMap[WeatherLevel.ICE_HIGH-1]=1;
		}catch(NoSuchFieldError e){}
		try{
			iconIndexMap[WeatherLevel.ICE_MEDIUM-1]=2;
		}catch(NoSuchFieldError e){}
		try{
			iconIndexMap[WeatherLevel.TURB_HIGH-1]=3;
		}catch(NoSuchFieldError e){}
		try {
			iconIndexMap[WeatherLevel.TURB_MEDIUM-1]=4;
		}catch(NoSuchFieldError e){}
		try{
			iconIndexMap[WeatherLevel.CAT_HIGH-1]=5;
		}
		catch(NoSuchFieldError e){}
		try{
			iconIndexMap[WeatherLevel.CAT_MEDIUM-1]=6;
		}catch(NoSuchFieldError e){}
		try{
			iconIndexMap[WeatherLevel.CB_HIGH-1]=7;
		}catch(NoSuchFieldError e){}
		try{
			iconIndexMap[WeatherLevel.CB_MEDIUM-1]=8;
		}
		catch(NoSuchFieldError e){}
	}
}
