package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 单点数据封装
 */
public class SinglePointData implements Serializable {


    public               String                     time;
    /**
     * Both maps are keyed by Integer and stay null until assigned.
     */
    public               HashMap<Integer,WeatherInfo>      hmGFS;
    public HashMap<Integer,DangerWeatherInfo> hmDanger;

    /**
     * Unlike DangerData.PointDangerData, this class has no cb field. -9999.0 means no value was
     * set.
     */
    public static class DangerWeatherInfo implements Serializable {

        /**
         * 湍流
         */
        public double turb    = -9999.0;

        /**
         * 海冰
         */
        public double ice    = -9999.0;
    }

    /**
     * Every field starts at -9999.0, so an unset value can be told apart from a real 0.0. Compare
     * against it before display.
     */
    public static class WeatherInfo implements Serializable{
    	/**
    	 * 高云量
    	 */ 
    	public double CNL    = -9999.0;

    	/**
    	 * 海平面风
    	 */
    	public double            UU    = -9999.0;
    	/**
    	 * 海平面风
    	 */
    	public double            VV    = -9999.0;
    	/**
    	 * 气温
    	 */
    	public double            TT    = -9999.0;
    	/**
    	 *气压
    	 */
    	public double            PR    = -9999.0;

    	/**
    	 *海浪
    	 */
    	public double			HH		= -9999.0;

    	/**
    	 * 相对湿度
    	 */
    	public double            RH    = -9999.0;

    	/**
    	 *最高气温
    	 */
    	public double            MXT    = -9999.0;

    	/**
    	 *最低气温
    	 */
    	public double            MIT    = -9999.0;

    	/**
    	 *总云量
    	 */
    	public double            CN    = -9999.0;

    	/**
    	 *降水量
    	 */
    	public double            RN    = -9999.0;
    }


}
