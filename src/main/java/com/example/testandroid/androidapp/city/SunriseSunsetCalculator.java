/*
 * Computes sunrise and sunset for one date and place in the constructor and exposes them as HH:mm
 * strings. The date becomes a day count from 2000, which drives the sun's orbital terms, its
 * ecliptic longitude and then its right ascension and declination. From these come local noon in
 * UTC hours and a half arc in hours; rise is noon minus the arc and set is noon plus it.
 * Intermediate results sit in static fields that every construction overwrites.
 */
package com.example.testandroid.androidapp.city;

public final class SunriseSunsetCalculator {
   /**
    * Longitude comes before latitude in the parameters, so callers must pass them in that order.
    */
   public SunriseSunsetCalculator(int year, int month, int day, double longitude, double latitude) {
      long days = dayOfYear(year, month, day);
      Double lng = longitude;
      Double lat = latitude;
      // sun altitude at rise/set in degrees (refraction)
      Double altitude = -0.5833333333333334;
      // days since epoch at local noon
      Double t = days + 0.5 - lng / 360.0;
      Double siderealTime = normalizeDegrees(normalizeDegrees(818.9874 + 0.985647352 * t) + 180.0 + lng);
      Double meanAnomaly = normalizeDegrees(356.047 + 0.9856002585 * t);
      Double perihelion = 282.9404 + 4.70935e-05 * t;
      Double eccentricity = 0.016709 - 1.151e-09 * t;
      // The eccentric anomaly comes from the mean anomaly in a single step, with no iteration.
      Double eccentricAnomaly = meanAnomaly
            + eccentricity * radToDeg * sinDeg(meanAnomaly) * (1.0 + eccentricity * cosDeg(meanAnomaly));
      Double xv = cosDeg(eccentricAnomaly) - eccentricity;
      Double yv = Math.sqrt(1.0 - eccentricity * eccentricity) * sinDeg(eccentricAnomaly);
      radiusVector = Math.sqrt(xv * xv + yv * yv);
      Double trueLongitude = atan2Deg(yv, xv) + perihelion;

      sunLongitude = trueLongitude;
      if ( trueLongitude >= 360.0 ) {
         sunLongitude = trueLongitude - 360.0;
      }
      Double xs = radiusVector * cosDeg(sunLongitude);
      Double ys = radiusVector * sinDeg(sunLongitude);
      Double obliquity = 23.4393 - 3.563e-07 * t;
      Double ze = ys * sinDeg(obliquity);
      Double ye = ys * cosDeg(obliquity);
      rightAscension = atan2Deg(ye, xs);
      declination = atan2Deg(ze, Math.sqrt(xs * xs + ye * ye));

      Double hourAngle = siderealTime - rightAscension;
      // The hour angle is brought into [-180, 180) before dividing by 15 degrees per hour. For
      // example, 390 becomes 30, giving noon = 12 - 2 = 10 hours UTC.
      Double noon = 12.0 - (hourAngle - Math.floor(hourAngle * inverseFullCircle + 0.5) * 360.0) / 15.0;
      Double sunRadius = 0.2666 / radiusVector;

      // Cosine of the half arc for the target altitude, which is the refraction altitude lowered
      // by sunRadius.
      Double cosH = (sinDeg(altitude - sunRadius) - sinDeg(lat) * sinDeg(declination))
            / (cosDeg(lat) * cosDeg(declination));
      Double hH;

      // sun always below / always above the horizon
      if (cosH >= 1.0) {
         // An arc of 0 makes rise and set both equal noon; the value 12 below puts them a full day
         // apart.
         hH = 0.0;
      }
      else if (cosH <= -1.0) {
         hH = 12.0;
      }
      else {
         // Degrees over 15 give hours. For example, cosH = 0 gives 90 / 15 = 6, so rise is noon -
         // 6 and set is noon + 6.
         hH = radToDeg * Math.acos(cosH) / 15.0;
      }
      riseHour = noon - hH;
      setHour = hH + noon;
      this.riseTimeText = formatTime(riseHour);
      this.setTimeText = formatTime(setHour);
   }

   private static boolean isLeapYear(int year) {
      // Gregorian rule: 2000 is a leap year, 1900 is not, 2024 is.
      if (year % 400 == 0) {
         return true;
      } else {
         if (year % 100 == 0) {
            return false;
         } else {
            return (year % 4 == 0) ? true : false;
         }
      }
   }

   // days counted from the start of 2000
   private static int dayOfYear(int year, int month, int day) {
      int dayOfYear = 0;

      // Counts whole years from 2000, then the whole months of the given year, then the day. For
      // example, 2001-03-01 gives 366 + 31 + 28 + 1 = 426, and 2000-01-01 gives 1.
      for (int i = 2000; i < year; i++) {
         if (isLeapYear(i)) {
            dayOfYear += 366;
         }
         else {
            dayOfYear += 365;
         }
      }

      if (isLeapYear(year)) {
         for (int i = 0; i < month - 1; i++) {
            dayOfYear += daysInMonthLeap[i];
         }
      }
      else {
         for (int i = 0; i < month - 1; i++) {
            dayOfYear += daysInMonth[i];
         }
      }

      dayOfYear += day;

      return dayOfYear;
   }

   private static Double normalizeDegrees(Double angle) {
      // Maps an angle into [0, 360): 370 gives 10 and -30 gives 330.
      return angle - 360.0 * Math.floor(angle * inverseFullCircle);
   }

   private static Double sinDeg(Double deg) {
      return Math.sin(deg * degToRad);
   }

   private static Double cosDeg(Double deg) {
      return Math.cos(deg * degToRad);
   }

   private static Double atan2Deg(Double vSin, Double vCos) {
      return radToDeg * Math.atan2(vSin, vCos);
   }

   // formats a UTC hour as HH:mm in UTC+8
   private static String formatTime(Double time) {
      // For example, 1.05 gives 1 hour and 3 minutes, shown as "09:03", while 22.1 wraps past
      // midnight to "06:06".
      final int hours = (int) Math.floor(time);
      final Double result = (time - hours);
      int hoursInt = hours + 8;
      final int mins = (int) Math.floor(result * 60.0);
      String minsString = mins + " ";
      if (mins < 10) {
         minsString = "0" + mins;
      }
      if (hoursInt >= 24) {
         hoursInt -= 24;
      }
      String hoursString = String.valueOf(hoursInt);
      if (hoursInt < 10) {
         hoursString = "0" + (hoursInt);
      }

      return hoursString + ":" + minsString;
   }

   public final String getRiseTime() {
      return this.riseTimeText;
   }

   public final String getSetTime() {
      return this.setTimeText;
   }

   private String riseTimeText = null;
   private String setTimeText  = null;

   /**
    * Static, so all instances share these and each construction overwrites them.
    */
   static Double riseHour = 0.0;
   static Double setHour = 0.0;
   static Double sunLongitude = 0.0;

   static Double rightAscension = 0.0;
   static Double declination = 0.0;


   private static int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
   private static int[] daysInMonthLeap = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
   private static Double inverseFullCircle = 0.002777777777777778;
   private static Double radToDeg = 57.29577951308232;
   private static Double degToRad = 0.017453292519943295;
   static Double radiusVector = 0.0;
}
