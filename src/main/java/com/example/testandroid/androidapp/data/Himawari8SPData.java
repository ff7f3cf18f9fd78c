/*
 * Plain holder; compare each double against -999999 before converting or displaying it.
 */
package com.example.testandroid.androidapp.data;

/**
 * Himawari-8 values at one point: cloud-top temperature CT (K), CH, CO and cloud phase code CP;
 * -999999 marks a missing value.
 */
public class Himawari8SPData {
    public double CT;
    public double CH;
    public double CO;
    public int CP;
}
