/*
 * Callback that reports a selected index changing to a new value.
 */
package com.example.testandroid.androidapp.city;

public interface CityIndexListener {
   void onIndexChanged(int newIndex);
}
