/*
 * Plain data row for the airport list; every field is a public String, written directly and null
 * until set.
 */
package com.example.testandroid.androidapp.data;

/**
 * One row of the airport list; an entry with only first_letter set is a letter header.
 */
public class CityAirport {
    public String first_letter;
    public String icao_c3;
    public String icao_c4;
    public String c_name;
    public String e_name;
    public String a_name;
}
