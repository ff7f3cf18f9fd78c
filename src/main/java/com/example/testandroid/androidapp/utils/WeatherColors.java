/*
 * Turns a meteorological value into an Android ARGB color chosen by its field id, and builds color
 * arrays from that mapping or from a color-table object. In getDataColor, most ids compute red,
 * green, blue and alpha as clamped fractions in 0..1 that are scaled by 255 at the end. TURB and
 * ICE instead pick byte values directly and return early. getColorRamp samples getDataColor at
 * even steps, and the score and rate helpers return fixed colors by threshold.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.Color;

import com.example.testandroid.androidapp.data.ColorData;

import java.util.List;

public final class WeatherColors {

    /**
     * Starts from opaque white, so an unmatched id stays white. id.equals is called first, so a
     * null id throws NullPointerException.
     */
    public static int getDataColor(String id,String tag,float data){
        float r,g,b,a;
        r=1f;g=1f;b=1f;a=1f;
        if(id.equals("HH")){
            // Each tag sets a reference subtracted from data (ddvalue), a span for values above it
            // (jiange) and a span below it (dddd). An unlisted tag keeps ddvalue at -9999, which
            // lands in the lower branch and clamps to red and green 0.1 with blue 1.
            float jiange=0;float ddvalue = -9999f;float dddd=1000;
            float per= 0;
            if(tag.equals("0200")){
                jiange= 3200f; ddvalue =data-12000 ;
                dddd =4000;
            }else if(tag.equals("0500")){
                jiange= 200; ddvalue =data-5800 ;
                dddd =1000;
            }else if(tag.equals("0850")){
                jiange= 500; ddvalue =data-1480 ;
                dddd =400;
            }
            // For example, tag 0500 with data 5900 gives ddvalue 100 and per 0.5, so r clamps up
            // to 0.6 while g and b are 0.5.
            if(ddvalue>0){
                per = ddvalue/jiange;
                //高度比较高
                r = (float) (per);
                if(r<0.6){
                    r = (float) 0.6;
                }else if(r>1.0){
                    r=1.0f;
                }
                g = (float) (1-per);
                if(g<0.1f){
                    g =(float) 0.1;
                }else if(g>0.8){
                    g=0.8f;
                }
                b=(float) (1-(ddvalue/jiange));
                if(b<0.1){
                    b=(float) 0.1;
                }else if(b>0.8){
                    b=(float) 0.8;
                }
                a=1f;
            }else{
                // Values at or below the reference, ddvalue 0 included, shift toward blue. Tag
                // 0500 with data 5300 gives per 0.5, so r and g are 0.35 and b clamps up to 0.7.
                per = Math.abs(ddvalue)/dddd;
                r =(float)( 0.85-per);
                if(r<0.1){
                    r=(float)0.1;
                }else if(r>1.0){
                    r=(float)1.0;
                }
                g =(float) (0.85-per);
                if(g<0.1){
                    g=(float) 0.1;
                }else if(g>1){
                    g=(float)1;
                }
                b=(float) Math.abs(ddvalue)/dddd;
                if(b<0.7){
                    b=(float) 0.7;
                }else if(b>1){
                    b=(float) 1;
                }
                a=(float) 1;
            }
        }else if (id .equals("TT")){
            // Zero splits warm from cold: positive values scale by 48 toward red, and zero or
            // below scale by 60 toward blue.
            float ddvalue = data-0f;float dddd=60;
            float per =0;
            if(ddvalue>0){
                // For example, 24 gives per 0.5, so r is clamped from 1.2 to 1.0, g is 0.2 and b
                // is 0.5.
                per = Math.abs(ddvalue)/48;
                //定义为暖
                r = 0.7f+per;
                if(r<0.70){
                    r=(float)0.7;
                }else if(r>1.0){
                    r=(float)1.0;
                }
                g = 0.7f-per;
                if(g<0.1){
                    g=(float) 0.1;
                }else if(g>0.8){
                    g=(float)0.8;
                }
                b=(float) (1-per);
                if(b<0.05){
                    b=(float) 0.05;
                }else if(b>0.8){
                    b=(float) 0.8;
                }
                a=(float) 1;
            }else{
                //定义为冷
                per = Math.abs(ddvalue)/dddd;
                // For example, -30 gives per 0.5, so r and g are 0.2 and b is 0.7.
                r = 0.7f-per;
                if(r<0.1){
                    r=(float)0.1;
                }else if(r>1.0){
                    r=(float)1.0;
                }
                g = 0.7f-per;
                if(g<0.1){
                    g=(float) 0.1;
                }else if(g>1){
                    g=(float)1;
                }
                b = 0.2f+per;
                if(b<0.30){
                    b=(float) 0.3;
                }else if(b>1){
                    b=(float) 1;
                }
                a=(float)1;

            }
        }else if (id.equals("RH")){
            // For example, 70 gives per 0.5, so r and b are 0.45, g is 0.75 and alpha is clamped
            // from 1.6 to 1. Alpha has only an upper clamp, so data 0 gives alpha 0.2.
            float ddvalue = data-20f;float dddd=100;
            double per= 0;
            //湿度
            per = ddvalue*1.0/dddd;
            r = (float) (0.95f-per*1 );
            if(r<0.1){
                r = (float) 0.1;
            }else if(r>1.0){
                r=1.0f;
            }
            g = (float) (1-per*0.5);
            if(g<0.5f){
                g =(float) 0.5;
            }else if(g>1.0){
                g=1.0f;
            }
            b=(float) (0.95f-per*1);
            if(b<0.1){
                b=(float) 0.1;
            }else if(b>1.0 ){
                b=1.0f ;
            }
            a=(float) (0.6f+per*2.0);
            if(a>1.0){
                a =  1.0f;
            }
        }else if (id.equals("CAT")){
            // Four bands with inclusive upper bounds; 5 or below is fully transparent. The color
            // is converted through toArgb and returned here.
            if(data<=5){
                //透明
                r = (float) 0; g = (float) 0;
                b=(float) 0;
                a=(float)0;
            }else if(data<=8){
                r = (float) 0.3; g = (float) 0.3;
                b=(float) 0.8;
                a=(float)0.35;
            }else if(data<=10){
                r = (float) 0.8; g = (float) 0.8;
                b=(float) 0.1;
                a=(float)0.6;
            }else{
                r = (float) 0.8; g =(float) 0.1;
                b=(float) 0.1;
                a=(float)0.75;
            }
            int CAT_color =toArgb(a,r,g,b);
            return CAT_color;
        }else if (id.equals("TURB")){
            // These channels are already 0..255 byte values passed straight to Color.argb. The
            // early return keeps them away from the ×255 scaling at the end.
            if(data<=0.7){
                //透明
                r = (float) 0; g = (float) 0;
                b=(float) 0;
                a=(float)0;
            }else if(data<=2){
                r = (float) 254; g = (float) 201;
                b=(float) 89;
                a=(float)63;
            }else if(data<=3.5){
                r = (float) 235; g = (float) 111;
                b=(float) 19;
                a=(float)89;
            }else{
                r = (float) 110; g = (float) 39;
                b=(float) 6;
                a=(float)114;
            }
            return  Color.argb((int)a,(int)r,
                    (int)g, (int)b);
        }else if (id.equals("ICE")){
            // Uses the same byte-valued scheme and thresholds (0.7, 2, 3.5) as TURB.
            if(data<=0.7){
                //透明
                r = (float) 0; g = (float) 0;
                b=(float) 0;
                a=(float)0;
            }else if(data<=2){
                r = (float) 0; g = (float) 236;
                b=(float) 236;
                a=(float)89;
            }else if(data<=3.5){
                r = (float) 1; g = (float) 160;
                b=(float) 246;
                a=(float)153;
            }else{
                r = (float) 0; g = (float) 0;
                b=(float) 255;
                a=(float)191;
            }
            return  Color.argb((int)a,(int)r,
                    (int)g, (int)b);
        }else if (id.equals("CB")){
            // Fractional channels with thresholds 0.2, 0.4 and 0.8; 0.2 or below is transparent.
            if(data<=0.2){
                //透明
                r = (float) 0; g = (float) 0;
                b=(float) 0;
                a=(float)0;
            }else if(data<=0.4){
                r = (float) 0.8; g = (float) 0.7;
                b=(float) 0.0;
                a=(float)0.15;
            }else if(data<=0.8){
                r = (float) 0.85; g = (float) 0.2;
                b=(float) 0.2;
                a=(float)0.3;
            }else{
                r = (float) 0.9; g = (float) 0.1;
                b=(float) 0.1;
                a=(float)0.75;
            }
            return  toArgb(a,r,g,b);
        }else if (id.equals("WS")){
            // dddd is 72. For example, 24 gives r and g 0.95, b 0.5, and alpha clamped from about
            // 1.13 to 1.
            float ddvalue = data;float dddd=12 * 6;
            //风速
            r = (float)( 1-ddvalue*0.15/dddd);
            if(r<0.5f){
                r = 0.5f;
            }else if(r>1.0f){
                r=1.0f;
            }
            g = (float)( 1-ddvalue*0.15/dddd);
            if(g<0.4f){
                g =(float)0.4;
            }else if(g>1.0){
                g=1.0f;
            }
            b=(float) (1-ddvalue*1.5/dddd);
            if(b<0.05){
                b=(float)0.05;
            }else if(b>1.0){
                b=1.0f ;
            }
            a=(float)(0.8f + ddvalue * 1.0/dddd);
            if(a>1.0) {
                a = 1.0f;
            }
        }else if("PR".equals(id)){
            // For example, 1000 gives ddvalue 50, so r and g are 0.275, b is 0.825 and alpha is
            // clamped from 1.3 to 1.
            float ddvalue = data -950f;float dddd=100;
            float per= 0;
            //气压
            per = ddvalue/dddd;
            r = (float)( 0.7f - 0.85f * ddvalue / dddd);
            if(r<0.1f){
                r = 0.2f;
            }else if(r>1.0f){
                r=1.0f;
            }
            g = (float)( 0.7f - 0.85f * ddvalue / dddd);
            if(g<0.1f){
                g =0.2f;
            }else if(g>1.0f){
                g=1.0f;
            }
            b=(float) (1.0f - 0.35f * ddvalue / dddd);
            if(b <0.65f){
                b=0.65f;
            }else if(b>1.0f){
                b=1.0f ;
            }
            a=(float)(0.8f+per*1f);
            if(a>1.0f) {
                a = 1.0f;
            }
        }
        // The shared exit for the fractional branches scales each channel by 255 and truncates it,
        // so 0.5 becomes 127.
        int dataColor =Color.argb((int)(a*255),(int)(r*255),
                (int)(g*255), (int)(b*255));
        return dataColor;
    }
    /**
     * Thresholds are checked from the highest down, so the first bound reached wins. Scores below
     * 60 give white.
     */
    public static int getScoreColor(double score){
        if(score>=90){
            return -301955328;
        }
        if(score>=80){
            return -568731884;
        }
        if(score>=70){
            return -800983748;
        }
        if(score>=60){
            return -1065484424;
        }
        return Color.WHITE;
    }
    /**
     * The result length follows the vals list while the loop follows the colors list, so colors
     * must not outnumber vals. Any extra slots stay 0, which is fully transparent.
     */
    public static int[] getColorsFromData(ColorData cd){
        int[] ss=new int[cd.getData().getVals().size()];
        List<ColorData.DataBean.ColorsBean> colorsBeans=cd.getData().getColors();
        for(int i=0;i<cd.getData().getColors().size();i++){
            ss[i]=Color.argb(colorsBeans.get(i).getAlpha(),colorsBeans.get(i).getR(),
                    colorsBeans.get(i).getG(),colorsBeans.get(i).getB());

        }
        return ss;
    }
    /**
     * Returns count+1 colors at even steps from fromData. For example, 0 to 100 with count 4
     * samples 0, 25, 50, 75 and 100.
     */
    public static int[] getColorRamp(String ids,String tag,int fromData,int endData,int count){
        int[] colorcodes=new int[count+1];
        float jiange=Math.abs((float)fromData-(float)endData)/(float)count;
        for(int i=0;i<=count;i++){
            colorcodes[i]= getDataColor(ids,tag,(int)fromData+(jiange*i));
        }
        return colorcodes;
    }

    /**
     * Truncates fractional 0..1 channels into 0..255, the same conversion as the shared exit of
     * getDataColor.
     */
    private static int toArgb(float a, float r, float g, float b) {
        return Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
    }

    /**
     * Thresholds are checked from the highest down; below 0.5 gives white.
     */
    public static int getRateColor(double rate){
        if(rate>=0.7){
            return -436273152;
        }
        if(rate>=0.6){
            return -704673792;
        }
        if(rate>=0.5){
            return -974197248;
        }
        return Color.WHITE;
    }
}
