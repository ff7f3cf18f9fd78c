/*
 * Builds the legend screen by giving each SignView and SignFixValueView a colour table and a
 * title. Fixed tables are set directly, and the cumulonimbus ramp is sampled from WeatherColors.
 * Six tables (PR, WS, TT and HH at three levels) are read from the ACache disk cache, or on a miss
 * are requested by form POST with a callback per element. Cached results are parsed and queued to
 * the handler as Messages tagged with a what code: 0 PR, 1 TT, 3/4/5 HH at 200/500/850, 6 WS.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.ColorData;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.utils.WeatherColors;
import com.example.testandroid.androidapp.view.SignFixValueView;
import com.example.testandroid.androidapp.view.SignView;

import org.afinal.simplecache.ACache;

import java.util.HashMap;

public class SignActivity extends Activity {
    private ImageView backButton;

    private TextView titleView;

    SignView prView; // 海平面气压
    SignView hh200View; // 200百帕 高度场
    SignView hh500View; // 500百帕 高度场
    SignView hh850View; // 850百帕 高度场
    SignView ttView; // 850百帕 温度
    SignView windView; // 风速
    SignView cbView; // 积雨云
    SignView radarView; // 雷达组合反射率
    SignView satelliteView; // 卫星云图色温

    SignFixValueView rhView; // 等湿度线
    SignFixValueView tsView; // 雷暴概率预测
    SignFixValueView cthView; // 云顶高
    SignFixValueView cbhView; // 云底高
    SignFixValueView aqiView; // 空气质量指数
    SignFixValueView visView; // 能见度
    SignFixValueView rain24View; // 24小时降水量
    SignFixValueView rain06View; // 6小时降水量
    SignFixValueView turbView; // 颠簸
    SignFixValueView iceView;  // 积冰
    SignFixValueView pm25View; // 空气质量趋势预报

    // 数据
    // 组合反射率
    int[] radarColors = {-16016664, -16716564, -16721920, -16674816, -256, -1589248, -28672, -65536, -2752512,
            -4194304, -65296, -6946636};

    // 卫星云图
    int[] satelliteColors = {-9013642, -8224126, -7434610, -6579301, -5658199, -4671304, -3684409, -2631721,
            -1447447, -1381654, -723724};

    // 等湿线
    int[] rhColors = {-1065484424, -800983748, -568731884, -301955328};
    /**
     * Colours are packed ARGB ints, so opaque ones read as negative in Java. Each levels array in
     * this class holds exactly one entry more than its colours array: 5 rh levels for 4 colours, 4
     * ts levels for 3, 7 aqi levels for 6, and so on. Any edit should keep that balance.
     */
    int[] rhLevels = {60, 70, 80, 90, 100};

    // 雷暴
    int[] tsColors = {-974197248, -704673792, -436273152};
    int[] tsLevels = {50, 60, 70, 100};

    // AQI
    int[] aqiColors = {-16718848, -256, -33280, -65536, -7929780, -8519645};
    int[] aqiLevels = {0, 50, 100, 150, 200, 300, -9999};

    // 云顶高
    int[] cthColors = {-7536899, -7811635, -10048340, -802259, -1864704, -3392195, -6802379};
    int[] cthLevels = {1, 3, 5, 7, 9, 11, 13, -9999};

    // 云底高
    int[] cbhColors = {-12171706, -8487298, -4210753, -526345};
    int[] cbhLevels = {0, 2, 3, 5, 7};

    // 能见度
    int[] visColors = {-5463551, -3226060, -1712297, -1135};
    int[] visLevels = {0, 1, 2, 4, 6};

    // 24小时降水量
    int[] rain24Colors = {-5901676, -12143548, -10438149, -16645920, -589570, -8519104};
    int[] rain24Levels = {0, 10, 25, 50, 100, 250, -9999};

    // 6小时降水量
    int[] rain06Colors = {-2883651, -12868347, -6824974, -10257972, -35874};
    int[] rain06Levels = {0, 4, 13, 25, 60, -9999};

    // 颠簸
    int[] turbColors = {-10201024, -9287636, -11784670};
    /**
     * The turbulence and icing legends share these names, so both show the same three labels, one
     * per colour.
     */
    String[] levelNames = {"轻度", "中度", "重度"};

    // 积冰
    int[] iceColors = {-14650250, -15436629, -15987507};

    // 空气质量趋势
    int[] pm25Colors = {-16604162, -16588797, -6166478, -1581778, -949471, -181696, -850811};
    /**
     * There are seven labels for the seven pm25 colours; setStringData gets equal-length arrays
     * here.
     */
    String[] pm25Labels = {"微", "弱", "低", "偏低", "中", "偏高", "高"};

    /**
     * The handler is created while the activity is constructed on the main thread, so it uses the
     * main looper and ColorDataHandler runs on the UI thread.
     */
    Handler handler = new Handler(new ColorDataHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign);

        this.backButton = (ImageView) findViewById(R.id.ib_back);
        this.titleView = (TextView) findViewById(R.id.tv_title);

        this.prView = (SignView) findViewById(R.id.sv_PR);
        this.hh200View = (SignView) findViewById(R.id.sv_HH_200);
        this.hh500View = (SignView) findViewById(R.id.sv_HH_500);
        this.hh850View = (SignView) findViewById(R.id.sv_HH_850);
        this.ttView = (SignView) findViewById(R.id.sv_TT);
        this.windView = (SignView) findViewById(R.id.sv_wind);
        this.cbView = (SignView) findViewById(R.id.sv_CB);
        this.turbView = (SignFixValueView) findViewById(R.id.sv_TURB);
        this.iceView = (SignFixValueView) findViewById(R.id.sv_ICE);
        this.radarView = (SignView) findViewById(R.id.sv_radar);
        this.satelliteView = (SignView) findViewById(R.id.sv_satellite_cloud);

        this.rhView = (SignFixValueView) findViewById(R.id.sv_RH);
        this.tsView = (SignFixValueView) findViewById(R.id.sv_TS);
        this.aqiView = (SignFixValueView) findViewById(R.id.sv_AQI);
        this.cthView = (SignFixValueView) findViewById(R.id.sv_CTH);
        this.cbhView = (SignFixValueView) findViewById(R.id.sv_CBH);
        this.visView = (SignFixValueView) findViewById(R.id.sv_VIS);
        this.rain06View = (SignFixValueView) findViewById(R.id.sv_RAIN06);
        this.rain24View = (SignFixValueView) findViewById(R.id.sv_RAIN24);
        this.pm25View = (SignFixValueView) findViewById(R.id.sv_PM25);

        // 设置数据
        this.rhView.setIntData(this.rhColors, this.rhLevels, "等湿度线(%)");
        this.tsView.setIntData(this.tsColors, this.tsLevels, "雷暴概率(%)");
        this.aqiView.setIntData(this.aqiColors, this.aqiLevels, "空气质量指数");
        this.cthView.setIntData(this.cthColors, this.cthLevels, "云顶高(米)");
        this.cbhView.setIntData(this.cbhColors, this.cbhLevels, "云底高(米)");
        this.visView.setIntData(this.visColors, this.visLevels, "能见度(千米)");
        this.rain24View.setIntData(this.rain24Colors, this.rain24Levels, "24小时降水量(毫米)");
        this.rain06View.setIntData(this.rain06Colors, this.rain06Levels, "6小时降水量(毫米)");
        this.turbView.setStringData(this.turbColors, this.levelNames, "颠簸");
        this.iceView.setStringData(this.iceColors, this.levelNames, "积冰");
        this.pm25View.setStringData(this.pm25Colors, this.pm25Labels, "空气质量趋势预报");

        SignView cbView = this.cbView;
        final int cbNum = 10;
        int[] cbColors = new int[cbNum];
        // Math.abs(-1) is 1, so incr is 1/10 = 0.1. The ten colours are sampled at 0.0, 0.1 … 0.9,
        // and 1.0 itself is never sampled.
        float incr = Math.abs(-1) / (float) cbNum;
        for (int i = 0; i < cbColors.length; i++) {
            cbColors[i] = WeatherColors.getDataColor("CB", null, 0f + (incr * i));
        }
        // The 0f and 1f passed here match the span the samples above were drawn from.
        cbView.setData(cbColors, "积雨云", 0f, 1f, true, 0);

        this.radarView.setData(this.radarColors, "雷达组合反射率(dBZ)", 10, 70, false, 1);
        this.satelliteView.setData(this.satelliteColors, "卫星云图色温(k)", 140, 250, false, 0);

        // The cache key is the request address with elem and level appended as a query string.
        // Each elem/level pair is therefore cached and looked up separately.
        String result = ACache.get(this).getAsString("http://weather.example/isolineattr/color?elem=PR&level=9999");
        // One map is reused for every cache miss and cleared before each fill, so only elem and
        // level are sent.
        HashMap<String, String> param = new HashMap<>(2);

        if (result != null) {
            final ColorData colorData = ResponseParser.parseColorData(result);
            final Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = colorData;
            // sendMessage queues the message on the main looper, so the view update runs only
            // after onCreate returns.
            this.handler.sendMessage(msg);
        } else {
            param.clear();
            param.put("elem", "PR");
            param.put("level", "9999");
            HttpUtils.postForm("http://weather.example/isolineattr/color", param,
                    new PressureColorCallback(this));
        }

        result = ACache.get(this).getAsString("http://weather.example/isolineattr/color?elem=WS&level=0700");
        if (result != null) {
            final ColorData colorData = ResponseParser.parseColorData(result);
            final Message msg = Message.obtain();
            // The what codes do not follow request order (wind is 6 but is requested second), so
            // handling must key on what, not on arrival order.
            msg.what = 6;
            msg.obj = colorData;
            this.handler.sendMessage(msg);
        } else {
            param.clear();
            param.put("elem", "WS");
            param.put("level", "0700");
            HttpUtils.postForm("http://weather.example/isolineattr/color", param,
                    new WindSpeedColorCallback(this));
        }

        result = ACache.get(this).getAsString("http://weather.example/isolineattr/color?elem=TT&level=0850");
        if (result != null) {
            final ColorData colorData = ResponseParser.parseColorData(result);
            final Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = colorData;
            this.handler.sendMessage(msg);
        } else {
            param.clear();
            param.put("elem", "TT");
            param.put("level", "0850");
            HttpUtils.postForm("http://weather.example/isolineattr/color", param,
                    new TemperatureColorCallback(this));
        }

        // The three HH requests differ only in level, and their what codes are 3, 4 and 5 for 200,
        // 500 and 850.
        result = ACache.get(this).getAsString("http://weather.example/isolineattr/color?elem=HH&level=0200");
        if (result != null) {
            final ColorData colorData = ResponseParser.parseColorData(result);
            final Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = colorData;
            this.handler.sendMessage(msg);
        } else {
            param.clear();
            param.put("elem", "HH");
            param.put("level", "0200");
            HttpUtils.postForm("http://weather.example/isolineattr/color", param,
                    new Height200ColorCallback(this));
        }

        result = ACache.get(this).getAsString("http://weather.example/isolineattr/color?elem=HH&level=0500");
        if (result != null) {
            final ColorData colorData = ResponseParser.parseColorData(result);
            final Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = colorData;
            this.handler.sendMessage(msg);
        } else {
            param.clear();
            param.put("elem", "HH");
            param.put("level", "0500");
            HttpUtils.postForm("http://weather.example/isolineattr/color", param,
                    new Height500ColorCallback(this));
        }

        result = ACache.get(this).getAsString("http://weather.example/isolineattr/color?elem=HH&level=0850");
        if (result != null) {
            final ColorData colorData = ResponseParser.parseColorData(result);
            final Message msg = Message.obtain();
            msg.what = 5;
            msg.obj = colorData;
            this.handler.sendMessage(msg);
        } else {
            param.clear();
            param.put("elem", "HH");
            param.put("level", "0850");
            HttpUtils.postForm("http://weather.example/isolineattr/color", param,
                    new Height850ColorCallback(this));
        }

        // The title reads "legend".
        this.titleView.setText("图例");

        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new SignBackListener(this));

    }
}
