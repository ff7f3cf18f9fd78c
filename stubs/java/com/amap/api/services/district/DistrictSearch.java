// Stand-in for the AMap search SDK's DistrictSearch: answers from a small built-in table (China, its 34 provinces, a few
// cities and districts of Beijing, Shanghai, Guangdong and Zhejiang) on the main thread, each found area with its direct
// sub-areas (the real one asks the maker's servers).
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    /** adcode, parent adcode, name, centre latitude, centre longitude. */
    private static final String[] TABLE = {
            "100000,0,中国,39.904989,116.405285",
            "110000,100000,北京市,39.904989,116.405285", "120000,100000,天津市,39.125596,117.190182",
            "130000,100000,河北省,38.045474,114.502461", "140000,100000,山西省,37.857014,112.549248",
            "150000,100000,内蒙古自治区,40.818311,111.670801", "210000,100000,辽宁省,41.796767,123.429096",
            "220000,100000,吉林省,43.886841,125.3245", "230000,100000,黑龙江省,45.756967,126.642464",
            "310000,100000,上海市,31.231706,121.472644", "320000,100000,江苏省,32.041544,118.767413",
            "330000,100000,浙江省,30.287459,120.153576", "340000,100000,安徽省,31.86119,117.283042",
            "350000,100000,福建省,26.075302,119.306239", "360000,100000,江西省,28.676493,115.892151",
            "370000,100000,山东省,36.675807,117.000923", "410000,100000,河南省,34.757975,113.665412",
            "420000,100000,湖北省,30.584355,114.298572", "430000,100000,湖南省,28.19409,112.982279",
            "440000,100000,广东省,23.125178,113.280637", "450000,100000,广西壮族自治区,22.82402,108.320004",
            "460000,100000,海南省,20.031971,110.33119", "500000,100000,重庆市,29.533155,106.504962",
            "510000,100000,四川省,30.659462,104.065735", "520000,100000,贵州省,26.578343,106.713478",
            "530000,100000,云南省,25.040609,102.712251", "540000,100000,西藏自治区,29.660361,91.132212",
            "610000,100000,陕西省,34.263161,108.948024", "620000,100000,甘肃省,36.058039,103.823557",
            "630000,100000,青海省,36.623178,101.778916", "640000,100000,宁夏回族自治区,38.46637,106.278179",
            "650000,100000,新疆维吾尔自治区,43.792818,87.617733", "710000,100000,台湾省,25.044332,121.509062",
            "810000,100000,香港特别行政区,22.320048,114.173355", "820000,100000,澳门特别行政区,22.198951,113.54909",
            "110100,110000,北京城区,39.904989,116.405285", "310100,310000,上海城区,31.231706,121.472644",
            "440100,440000,广州市,23.125178,113.280637", "440300,440000,深圳市,22.547,114.085947",
            "440400,440000,珠海市,22.224979,113.553986", "330100,330000,杭州市,30.287459,120.153576",
            "330200,330000,宁波市,29.868388,121.549792", "330300,330000,温州市,28.000575,120.672111",
            "110101,110100,东城区,39.917544,116.418757", "110102,110100,西城区,39.915309,116.366794",
            "110105,110100,朝阳区,39.921489,116.486409", "110108,110100,海淀区,39.956074,116.310316",
            "310101,310100,黄浦区,31.222771,121.490317", "310104,310100,徐汇区,31.179973,121.43752",
            "310115,310100,浦东新区,31.245944,121.567706", "440103,440100,荔湾区,23.124943,113.243038",
            "440104,440100,越秀区,23.125624,113.280714", "440106,440100,天河区,23.13559,113.335367",
            "440303,440300,罗湖区,22.555341,114.123885", "440304,440300,福田区,22.541009,114.05096",
            "440305,440300,南山区,22.531221,113.92943", "330102,330100,上城区,30.250236,120.171465",
            "330106,330100,西湖区,30.272934,120.147376", "330108,330100,滨江区,30.20835,120.211622",
    };
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnDistrictSearchListener listener;
    private DistrictSearchQuery query;

    public DistrictSearch(Context context) {
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    /** Posts the result to the main thread; an unknown keyword finds no areas. */
    public void searchDistrictAsyn() {
        DistrictSearchQuery q = query;
        main.post(() -> {
            ArrayList<DistrictItem> found = new ArrayList<>();
            for (String row : TABLE) {
                String[] f = row.split(",");
                if (q != null && f[2].equals(q.getKeywords())) {
                    DistrictItem item = item(f);
                    for (String child : TABLE) {
                        String[] c = child.split(",");
                        if (c[1].equals(f[0])) {
                            item.getSubDistrict().add(item(c));
                        }
                    }
                    found.add(item);
                }
            }
            if (listener != null) {
                listener.onDistrictSearched(new DistrictResult(found));
            }
        });
    }

    private static DistrictItem item(String[] f) {
        return new DistrictItem(f[2], f[0], new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4])));
    }
}
