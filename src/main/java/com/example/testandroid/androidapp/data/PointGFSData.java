/*
 * Holds surface and upper-air values at one point, one double per element, plus the four extra
 * indices. Every field shares the -9999.0 default, so one equality test per field decides whether
 * it was filled. It is Serializable, so instances can pass through Java serialization with these
 * defaults kept. Wind is stored as u and v components, which callers turn into speed and
 * direction.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * Every field starts at -9999.0, so an unset value can be told apart from a real 0.0. Compare
 * against it before display.
 */
public class PointGFSData implements Serializable {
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

	/**
	 * Lifted index, boundary-layer height, sunshine and CAPE; only parseSinglePoint fills them.
	 */
	public double            LI    = -9999.0;
	public double            HPBL    = -9999.0;
	public double            SUN    = -9999.0;
	public double            CAPE    = -9999.0;
}
