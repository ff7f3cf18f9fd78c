/*
 * Holds one row of a city list: display name, code and a display type. The list adapter reads the
 * type to show no weather (0), station weather (1) or airport weather (any other value).
 */
package com.example.testandroid.androidapp.city;

public final class CityItem {
   public CityItem(String name, String code, String region, int displayType) {
      this.type = 0;
      this.name = name;
      this.code = code;
      this.weatherCode = 9999;
      this.region = region;
      this.type = displayType;
   }

   public final String getName() {
      return this.name;
   }

   public final String getCode() {
      return this.code;
   }

   public final int getType() {
      return this.type;
   }

   private String name;
   private String code;
   private String region;
   private int weatherCode;
   private int type;
}
