/*
 * Decodes a wind-speed icon from the application's resources, using the resource id that
 * WindUtils2.getWindIcon chooses for the speed.
 */
package com.example.testandroid.androidapp.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.testandroid.androidapp.MyApplication;
import com.example.testandroid.androidapp.utils.WindUtils2;

/**
 * Wind-speed icon bitmaps, decoded from the application's resources.
 */
final class WeatherIcons {
    static Bitmap getIcon(int windSpeed) {
        // Nothing is cached, so each call decodes the resource again and returns a new Bitmap.
        return BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), WindUtils2.getWindIcon(windSpeed));
    }
}
