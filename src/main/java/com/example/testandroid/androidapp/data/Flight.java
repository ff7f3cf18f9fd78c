/*
 * Stores the route search history as three lists, written to and read back from the cache with
 * Java serialization. The lists are null until their setters run, and each setter keeps the
 * caller's list rather than a copy. Keep flightStart and flightEnd the same length, since a start
 * and an end pair up by index.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * Route search history cached in ACache under "flight": flight numbers and paired start/end cities.
 */
public class Flight implements Serializable {
    private List<String> flightNum;
    private List<FlightInfo> flightStart;
    private List<FlightInfo> flightEnd;

    public List<String> getFlightNum() {
        return flightNum;
    }

    public void setFlightNum(List<String> flightNum) {
        this.flightNum = flightNum;
    }

    public List<FlightInfo> getFlightStart() {
        return flightStart;
    }

    public void setFlightStart(List<FlightInfo> flightStart) {
        this.flightStart = flightStart;
    }

    public List<FlightInfo> getFlightEnd() {
        return flightEnd;
    }

    public void setFlightEnd(List<FlightInfo> flightEnd) {
        this.flightEnd = flightEnd;
    }

    /** A city with its four-letter ICAO code. */
    public class FlightInfo implements Serializable {
        private String city;
        private String cao4;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCao4() {
            return cao4;
        }

        public void setCao4(String cao4) {
            this.cao4 = cao4;
        }
    }
}
