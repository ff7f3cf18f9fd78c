/*
 * Six upper-air readings for one level, all kept as strings with no numeric parsing.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;

public class LiveInfoPointForHigh implements Serializable {
    public String WD;
    public String HH;
    public String RH;
    public String WS;
    public String TD;
    public String TT;

}
