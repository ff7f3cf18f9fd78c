/*
 * Handles the response for the alternate image request, used when the layer was built with
 * AppConfig.updateEnabled set. It caches the parsed data under the layer's url for one hour,
 * redraws the tiles and refreshes the time labels, with the same steps as the hycom callback.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.widget.Toast;

import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

import org.afinal.simplecache.ACache;
import org.joda.time.DateTime;

final class InflateHttpCallback implements TypedCallback {
  final MultiInflateLayer inflateLayer;

  InflateHttpCallback(MultiInflateLayer inflateLayer) {
	this.inflateLayer = inflateLayer;
  }

  @Override
  public final void onFailure(Exception e) {
    inflateLayer.showError();
  }

  @Override
  public final void onSuccess(Object obj) {
    String body = (String) obj;
    inflateLayer.rnOrRhData = DataParser.parseRnOrRhData(body);
    // A parse failure or a request error goes to showError without touching the cache or the
    // tiles.
    if (inflateLayer.rnOrRhData == null) {
      inflateLayer.showError();
      return;
    }
    ACache.get(inflateLayer.context).put(inflateLayer.url, inflateLayer.rnOrRhData, 60 * 60);
    try {
      inflateLayer.hide();
      inflateLayer.downloadTiles();
    } catch (Exception e) {
      Toast.makeText(inflateLayer.context, "暂无数据", Toast.LENGTH_SHORT).show();
      return;
    }

    try {
      if (inflateLayer.rnOrRhData != null && inflateLayer.rnOrRhData.status_code == 0 && inflateLayer.rnOrRhData.time != null) {
        String time = inflateLayer.rnOrRhData.time;
        if (time != null && time.length() >= 16) {
          // Only the first 12 characters are parsed as yyyyMMddHHmm; the three characters from
          // index 13 are added as hours. An offset of 012 therefore moves day 10 hour 20 to day 11
          // hour 08 for the time label.
          DateTime startTime = DateTime.parse(time.substring(0, 12), org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm"));
          DateTime endTime = startTime.plusHours(Integer.parseInt(time.substring(13, 16)));
          inflateLayer.publisher = startTime.toString("dd") + "日" + startTime.toString("HH") + "时";
          inflateLayer.time = endTime.toString("dd") + "日" + endTime.toString("HH") + "时";
          if (inflateLayer.parentLayout.getChildAt(0) == inflateLayer.textView) {
            inflateLayer.updateText(true);
          } else {
            inflateLayer.updateText(false);
          }
        }
      }
    } catch (Exception e) {
      // 时间格式异常时不更新图层信息
    }
  }


}
