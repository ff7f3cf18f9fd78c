/*
 * Called by RadarMapMessageHandler right after a parsed image list has been stored on
 * RadarController.
 */
package com.example.testandroid.androidapp.controller;

public abstract interface OnDataLoadedListener 
{
	abstract void onDataLoaded();
}
