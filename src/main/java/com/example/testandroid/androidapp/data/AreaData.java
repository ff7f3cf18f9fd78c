/*
 * Plain holder for a gridded area: longitude and latitude bounds, row and column counts, grid
 * spacing and a float[][] of values. The numbers default to 0 and the array to null until set, and
 * it is not Serializable, unlike the wind grid classes.
 */
package com.example.testandroid.androidapp.data;

public class AreaData {

	private float startLng = 0;
	private float endLng = 0;
	private float startLat = 0;
	private float endLat = 0;
	private int rowNum = 0;
	private int colNum = 0;
	private float delta = 0;
	/**
	 * Set and returned by reference, so the getter's caller and whoever called the setter share
	 * one array.
	 */
	private float[][] valueArray = null;

	public float[][] getValueArray() {
		return valueArray;
	}

	public void setValueArray(float[][] valueArray) {
		this.valueArray = valueArray;
	}

	public float getStartLng() {
		return startLng;
	}

	public void setStartLng(float startLng) {
		this.startLng = startLng;
	}

	public float getEndLng() {
		return endLng;
	}

	public void setEndLng(float endLng) {
		this.endLng = endLng;
	}

	public float getStartLat() {
		return startLat;
	}

	public void setStartLat(float startLat) {
		this.startLat = startLat;
	}

	public float getEndLat() {
		return endLat;
	}

	public void setEndLat(float endLat) {
		this.endLat = endLat;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public int getColNum() {
		return colNum;
	}

	public void setColNum(int colNum) {
		this.colNum = colNum;
	}

	public float getDelta() {
		return delta;
	}

	public void setDelta(float delta) {
		this.delta = delta;
	}

}
