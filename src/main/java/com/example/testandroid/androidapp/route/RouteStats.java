/*
 * Keeps four series of named readings along a route and turns each into a danger level. Each maxOf
 * method scans its series' map for the largest value, and the matching levelOf method compares
 * that maximum with fixed thresholds to return a DangerLevel constant. The constructor creates all
 * four series up front and callers fill them through the getters, so the levels should be read
 * after the maps are filled.
 */
package com.example.testandroid.androidapp.route;

import java.util.HashMap;
import java.util.Set;

public final class RouteStats {

    private StatsSeries firstSeries = null;
    private StatsSeries secondSeries = null;
    private StatsSeries thirdSeries = null;
    private StatsSeries fourthSeries = null;
    private HashMap<Integer, LevelWeatherSample> detailsByCode = null;
    private String lowerCode = "9999";
    private String upperCode = "9999";

    /**
     * Returns the largest value in the first series, or -9999.9 when its map is empty; for example
     * {a=0.4, b=1.7} gives 1.7.
     */
    public double maxOfFirst(){
        double max = -9999.9;
        if(firstSeries.getValuesByName() != null) {
            Set<String> keys = firstSeries.getValuesByName().keySet();
            for (String key : keys) {
                max = firstSeries.getValuesByName().get(key) > max ? firstSeries.getValuesByName().get(key) : max;
            }
        }
        return max;
    }


    /**
     * Same scan as maxOfFirst, over the second series.
     */
    public double maxOfSecond(){
        double max = -9999.9;
        if (secondSeries.getValuesByName() != null) {
            Set<String> keys = secondSeries.getValuesByName().keySet();
            for (String key : keys) {
                max = secondSeries.getValuesByName().get(key) > max ? secondSeries.getValuesByName().get(key) : max;
            }
        }
        return max;
    }

    public double maxOfThird(){
        double max = -9999.9;
        if (thirdSeries.getValuesByName() != null) {
            Set<String> keys = thirdSeries.getValuesByName().keySet();
            for (String key : keys) {
                max = thirdSeries.getValuesByName().get(key) > max ? thirdSeries.getValuesByName().get(key) : max;
            }
        }
        return max;
    }

    public double maxOfFourth(){
        double max = -9999.9;
        if(fourthSeries.getValuesByName() != null) {
            Set<String> keys = fourthSeries.getValuesByName().keySet();
            for (String key : keys) {
                max = fourthSeries.getValuesByName().get(key) > max ? fourthSeries.getValuesByName().get(key) : max;
            }
        }
        return max;
    }

    /**
     * Both bounds are inclusive: a maximum of exactly 3.0 is HIGH, exactly 1.0 is MEDIUM, and 0.99
     * or an empty series (-9999.9) is LOW.
     */
    public int levelOfFirst(){
        if(firstSeries!=null){
            double max = maxOfFirst();
            if (max>= 3.0){
                return DangerLevel.HIGH;
            } else if(max>=1.0){
                return  DangerLevel.MEDIUM;
            }else {
                return DangerLevel.LOW;
            }
        }
        return DangerLevel.LOW;
    }

    /**
     * Uses the same inclusive 3.0 and 1.0 bounds as the first series.
     */
    public int levelOfSecond(){
        if(secondSeries!=null){
            double max = maxOfSecond();
            if (max>=3.0){
                return DangerLevel.HIGH;
            } else if(max>= 1.0){
                return DangerLevel.MEDIUM;
            }else {
                return DangerLevel.LOW;
            }
        }
        return DangerLevel.LOW;
    }
    /**
     * Uses wider inclusive bounds: 15.0 and above is HIGH, 7.0 up to below 15.0 is MEDIUM,
     * anything lower is LOW.
     */
    public int levelOfThird(){
        if(thirdSeries!=null){
            double max = maxOfThird();
            if (max>= 15.0){
                return DangerLevel.HIGH;
            } else if(max>= 7.0){
                return  DangerLevel.MEDIUM;
            }else {
                return DangerLevel.LOW;
            }
        }
        return DangerLevel.LOW;
    }

    /**
     * The cumulonimbus series uses the marker's thresholds: above 0.8 is HIGH and above 0.5 is
     * MEDIUM.
     */
    public int levelOfFourth(){
        if(fourthSeries!=null){
            double max = maxOfFourth();
            // Unlike the other three, these bounds are strict, so a maximum of exactly 0.8 is
            // MEDIUM and exactly 0.5 is LOW.
            if (max > 0.8){
                return DangerLevel.HIGH;
            } else if(max > 0.5){
                return  DangerLevel.MEDIUM;
            }else {
                return DangerLevel.LOW;
            }
        }
        return DangerLevel.LOW;
    }

    /**
     * Creating every series here means the null checks in the levelOf methods pass for any
     * instance built by this constructor, and the maxOf methods can read the maps directly.
     */
    public RouteStats(){
        firstSeries = new StatsSeries();
        secondSeries = new StatsSeries();
        thirdSeries = new StatsSeries();
        fourthSeries = new StatsSeries();
    }

    public StatsSeries getFirstSeries() {
        return firstSeries;
    }

    public  StatsSeries getSecondSeries() {
        return secondSeries;
    }

    public StatsSeries getThirdSeries() {
        return thirdSeries;
    }

    public StatsSeries getFourthSeries() {
        return fourthSeries;
    }

    public HashMap<Integer, LevelWeatherSample> getDetailsByCode() {
        return detailsByCode;
    }


}
