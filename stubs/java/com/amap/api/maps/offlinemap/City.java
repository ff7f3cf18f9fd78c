// Stand-in for the AMap SDK's offline-map City: name and adcode of a package (the real list comes from the maker's servers).
package com.amap.api.maps.offlinemap;

public class City {
    private String city;
    private String adcode;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
