/*
 * Turns a wind direction in degrees into a text label from sixteen compass sectors, each roughly
 * 22.5 degrees wide, with north wrapping around 360. Both methods test the same boundaries with
 * their own label strings; only the float version has a separate label for exactly 0.
 */
package com.example.testandroid.androidapp.utils;

public final class WindUtils
{

    public static String getWindDirectionName(double d)
    {
        String s = null;
        // North spans both 348.75..360 and (0, 11.25); for example, 200 falls in 191.25..213.75
        // and gets that band's label.
        if(d >= 348.75D && d <= 360D || d > 0.0D && d < 11.25D)
            s = "\u5317";
        else
        if(d >= 11.25D && d < 33.75D)
            s = "\u5317\u5317\u4E1C";
        else
        if(d >= 33.75D && d < 56.25D)
            s = "\u4E1C\u5317";
        else
        if(d >= 56.25D && d < 78.75D)
            s = "\u4E1C\u5317\u4E1C";
        else
        if(d >= 78.75D && d < 100.25D)
            s = "\u4E1C\u98CE";
        else
        if(d >= 100.25D && d < 123.75D)
            s = "\u4E1C\u5357\u4E1C";
        else
        if(d >= 123.75D && d < 146.25D)
            s = "\u4E1C\u5357";
        else
        if(d >= 146.25D && d < 168.75D)
            s = "\u5357\u5357\u4E1C";
        else
        if(d >= 168.75D && d < 191.25D)
            s = "\u5357";
        else
        if(d >= 191.25D && d < 213.75D)
            s = "\u5357\u5357\u897F";
        else
        if(d >= 213.75D && d < 236.25D)
            s = "\u897F\u5357";
        else
        if(d >= 236.25D && d < 258.75D)
            s = "\u897F\u5357\u897F";
        else
        if(d >= 258.75D && d < 281.25D)
            s = "\u897F\u98CE";
        else
        if(d >= 281.25D && d < 303.75D)
            s = "\u897F\u5317\u897F";
        else
        if(d >= 303.75D && d < 326.25D)
            s = "\u897F\u5317";
        else
        if(d >= 326.25D && d < 348.75D)
            s = "\u5317\u5317\u897F";
        // Lower bounds are inclusive and upper bounds exclusive, so 33.75 takes the next band's
        // label; inputs outside 0..360 match no band and return null.
        return s;
    }

    //根据风向角度返回对应的风向名称，0为静风
    public static String getWindLevelName(float f)
    {
        // f is widened to double for each comparison; 0 is tested first, before the north range,
        // which only takes values above 0.
        String s = null;
        if(f == 0.0F)
            s = "\u9759\u98CE";
        else
        	if(f >= 348.75D && f <= 360D || f > 0.0D && f < 11.25D)
        		s = "\u5317\u98CE";
        else
        	if(f >= 11.25D && f < 33.75D)
        		s = "\u5317\u5317\u4E1C\u98CE";                                                        
        else
        	if(f >= 33.75D && f < 56.25D)	
        		s = "\u4E1C\u5317\u98CE";
        else	
        	if(f >= 56.25D && f < 78.75D)            
        		s = "\u4E1C\u5317\u4E1C\u98CE";
        else
        	if(f >= 78.75D && f < 100.25D)           
        		s = "\u4E1C\u98CE";
        else
        	if(f >= 100.25D && f < 123.75D)     
        		s = "\u4E1C\u5357\u4E1C\u98CE";
        else
        	if(f >= 123.75D && f < 146.25D)           
        		s = "\u4E1C\u5357\u98CE";
        else
        	if(f >= 146.25D && f < 168.75D)            
        		s = "\u5357\u5357\u4E1C\u98CE";
        else
        	if(f >= 168.75D && f < 191.25D)            
        		s = "\u5357\u98CE";
        else
        	if(f >= 191.25D && f < 213.75D)           
        		s = "\u5357\u5357\u897F\u98CE";
        else
        	if(f >= 213.75D && f < 236.25D)
        		s = "\u897F\u5357\u98CE";
        else
        	if(f >= 236.25D && f < 258.75D)             
        		s = "\u897F\u5357\u897F\u98CE";
        else
        	if(f >= 258.75D && f < 281.25D)            
        		s = "\u897F\u98CE";
        else
        	if(f >= 281.25D && f < 303.75D)            
        		s = "\u897F\u5317\u897F\u98CE";
        else
        	if(f >= 303.75D && f < 326.25D)                 
        		s = "\u897F\u5317\u98CE";
        else
        	if(f >= 326.25D && f < 348.75D)
        		s = "\u5317\u5317\u897F\u98CE";
 
        // Negative values or values above 360 match no band and return null.
        return s;
    }
}
