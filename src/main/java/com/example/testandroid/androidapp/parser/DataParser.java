/*
 * Converts JSON response strings into model objects: a keyed map of lat, lng and cid entries,
 * image grid metadata with indexed file paths, gridded float values, and any class through Gson.
 * Each parser returns null when status_code is present and not 0. Most exceptions are caught
 * inside and give null, but parseRnOrRhData lets non-JSON exceptions escape, and the barb parsers
 * can return a partly filled object when parsing fails midway.
 */
package com.example.testandroid.androidapp.parser;

import android.text.TextUtils;
import android.util.Log;

import com.example.testandroid.androidapp.model.BarbData;
import com.example.testandroid.androidapp.model.GtsppData;
import com.example.testandroid.androidapp.model.RnOrRhData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析网络数据的工具类
 */
public final class DataParser {

    /**
     * Returns null unless status_code is 0 and data is a non-empty object; each key of data
     * becomes a map key whose DataBean copies that entry's lat, lng and cid.
     */
    public static GtsppData parseGtsppData(String str){
          GtsppData gtsppData = null;
          try{
              JSONObject jsonObject = new JSONObject(str);
              int status = jsonObject.getInt("status_code");
              JSONObject value = jsonObject.getJSONObject("data");
              if(status == 0 && value != null && value.length() > 0) {
                  gtsppData = new GtsppData();
                  gtsppData.status_code = status;
                  int length = value.length();
                  HashMap<String, GtsppData.DataBean> data = new HashMap<>(length);
                  String stationId;
                  Iterator<String> it = value.keys();
                  while(it.hasNext()) {
                      // This inner catch skips only the entry that is not an object or lacks lat,
                      // lng or cid, so the map can hold fewer entries than data has keys, even
                      // none.
                      try {
                          stationId = it.next();
                          Log.e("---", "getGtsppData: " + stationId);
                          JSONObject o = value.getJSONObject(stationId);
                          GtsppData.DataBean dataBean = new GtsppData.DataBean();
                          double lat = o.getDouble("lat");
                          double lng = o.getDouble("lng");
                          String cid = o.getString("cid");
                          dataBean.lat = lat;
                          dataBean.lng = lng;
                          dataBean.cid = cid;
                          data.put(stationId, dataBean);
                      } catch (Exception e){
                          continue;
                      }
                  }
                  gtsppData.data = data;
              }
          }catch (Exception e){
              // Reached for input that is not JSON or that lacks status_code or data; gtsppData is
              // still null then.
              e.printStackTrace();
              Log.e("---", "getGtsppData: " +  e.toString());
          }
         return gtsppData;

    }

    /**
     * 解析JSON字符串到实体对象
     *
     * @param t 实体对象的类型
     * @param jsonString JSON字符串
     * @param <T> 实体类型
     * @return 解析之后的实体对象 ; 状态码不为0时返回null
     */
    public static <T> T fromJson2(Class<T> t, String jsonString) {
        T object = null;
        // Null input returns null without parsing.
        if (jsonString != null) {
            try {
                // The JSON is parsed here only to check status_code and then again by Gson below.
                // A non-zero code returns null and a missing one passes; a top-level array or a
                // non-numeric code throws, which is caught and also gives null. E.g.
                // {"status_code":2} yields null, while {"name":"a"} is mapped into t.
                JsonObject jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
                if (jsonObject != null && jsonObject.get("status_code") != null
                        && jsonObject.get("status_code").getAsInt() != 0) {
                    // 错误代码,返回null
                    return object;
                }
                Gson gson = new Gson();
                object = gson.fromJson(jsonString, t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
         return object;
    }

    /**
     * 解析RN 或者RH 数据结构
     */
    public static  RnOrRhData parseRnOrRhData( String str ) {
         // Only JSONException is caught, so a non-numeric bound, a non-digit index in a file name,
         // a path shorter than 7 characters or a files entry that is not a string throws out to
         // the caller.
         try {
             JSONObject jsonObject = new JSONObject(str);
             int status_code = jsonObject.getInt("status_code");  // 状态值
             // A non-zero status returns null; a missing time or data throws JSONException, which
             // also yields null.
             if (status_code == 0) {
                 RnOrRhData rnOrRhData = new RnOrRhData();
                 String time = jsonObject.getString("time");
                 rnOrRhData.time = time;
                 JSONObject dataObject = jsonObject.getJSONObject("data");
                 if (dataObject != null) {
                     RnOrRhData.DataBean dataBean = new RnOrRhData.DataBean();
                     int row = dataObject.getInt("row");  // 整幅图像的行数
                     int col = dataObject.getInt("col"); // 整幅图像的列数
                     float slat = Float.parseFloat(dataObject.getString("slat")); //经纬度范围
                     float elat = Float.parseFloat(dataObject.getString("elat"));
                     float slng = Float.parseFloat(dataObject.getString("slng"));
                     float elng = Float.parseFloat(dataObject.getString("elng"));
                     int width = dataObject.getInt("width");
                     int height = dataObject.getInt("height");
                     String url = dataObject.getString("url");
                     // files is optional; without it dataBean.files is never assigned.
                     JSONArray jsonArray = dataObject.optJSONArray("files");
                     if (jsonArray != null) {
                         HashMap<Integer, String> map = new HashMap<>();
                         for (int i = 0; i < jsonArray.length(); i++) {
                             String filePath = (String) jsonArray.get(i);
                             // Each path must end with a one-digit row index 7 characters from the
                             // end and a one-digit column index 5 from the end. For a path ending
                             // in 2_3.png with col 4, the key is 2 * 4 + 3 = 11, a row-major cell
                             // number; when two paths share a key, only the later one is kept.
                             String index1 = filePath.substring(filePath.length() - 7, filePath.length() - 6); //取出表示第几行的索引
                             String index2 = filePath.substring(filePath.length() - 5, filePath.length() - 4); //表示第几列
                             int key = Integer.parseInt(index1) * col + Integer.parseInt(index2);
                             Log.e("OceanMultiInflate", "getInflateImageData: " + key + "  " + filePath);
                             map.put(key, filePath);
                         }
                         dataBean.files = map;
                     }

                     // sortdataary is optional; when it is absent or empty the field is set to
                     // null.
                     JSONArray sortDataJSONArray = dataObject.optJSONArray("sortdataary");
                     double[][] sortdataary = null;
                     if (sortDataJSONArray != null && sortDataJSONArray.length() > 0) {
                         int sortRowCount = sortDataJSONArray.length();
                         // Each inner array is one row and only its first three numbers are kept;
                         // a row with fewer than three gets -9999 in all three slots, and an
                         // element that is not an array throws JSONException, making the whole
                         // result null.
                         sortdataary = new double[sortRowCount][3];  //这里固定3列数据
                         for (int j = 0; j < sortRowCount; j++) {
                             JSONArray sortRowDataJSONArray = sortDataJSONArray.getJSONArray(j);
                             if (sortRowDataJSONArray.length() < 3) {
                                 sortdataary[j][0] = -9999;
                                 sortdataary[j][1] = -9999;
                                 sortdataary[j][2] = -9999;
                                 continue;
                             }
                             sortdataary[j][0] = sortRowDataJSONArray.getDouble(0);
                             sortdataary[j][1] = sortRowDataJSONArray.getDouble(1);
                             sortdataary[j][2] = sortRowDataJSONArray.getDouble(2);
                         }
                     }

                     // Fields are copied only after files and sortdataary have parsed, so a caught
                     // failure before this point gives null rather than a partial object.
                     dataBean.sortdataary = sortdataary;
                     dataBean.width = width;
                     dataBean.height = height;
                     dataBean.row = row;
                     dataBean.col = col;
                     dataBean.slat = slat;
                     dataBean.slng = slng;
                     dataBean.elat = elat;
                     dataBean.elng = elng;
                     dataBean.url = url;
                     rnOrRhData.data = dataBean;
                     return rnOrRhData;
                 }
             }
           } catch (JSONException e) {
             e.printStackTrace();
        }
        // Reached when status_code is not 0 or when a JSONException was caught.
        return null;
    }


    /**
     *  解析风向风速数据
     */
    public static BarbData parseBarbData(String str){
        BarbData barbData = null;
        // Null or empty input returns null before any parsing.
        if(TextUtils.isEmpty(str)){
            return barbData;
        }
        JSONObject jsonObject = null;
        try {
            // Only the JSONObject construction is timed and logged.
            long startTime = System.currentTimeMillis();
            jsonObject = new JSONObject(str);
            Log.e("22222222222", "getBarbData: " + (System.currentTimeMillis() - startTime));
            String status_code = jsonObject.getString("status_code");
            if (status_code.equals("0")) {
                // The result exists from here on, so an exception in the data section below
                // returns this partly filled object rather than null.
                barbData = new BarbData();
                String time = jsonObject.getString("time");
                if(time != null)
                   barbData.time = time;
                JSONObject value = jsonObject.getJSONObject("data");
                // An empty data object leaves only time set.
                if(value != null && value.length() > 0){
                    double slat = value.getDouble("slat");
                    double elat = value.getDouble("elat");
                    double slng = value.getDouble("slng");
                    double elng = value.getDouble("elng");
                    barbData.latStart = slat;  // 经纬度的范围
                    barbData.latEnd = elat;
                    barbData.lonStart = slng;
                    barbData.lonEnd = elng;
                    int colNum = value.getInt("colNum");
                    int rowNum = value.getInt("rowNum");
                    barbData.colNum = colNum;
                    barbData.rowNum = rowNum;
                    double delta = value.getDouble("delta");
                    barbData.delta = delta;
                    // The raw vals array is kept as well as the float copy built below.
                    JSONArray valuearray = value.getJSONArray("vals");
                    barbData.valuearray = valuearray;
                    if (valuearray != null) {
                        int dim2 = colNum;
                        int dim1 = rowNum;
                        // Each inner vals array is one row, so the grid is rowNum by colNum.
                        // Missing cells stay 0, while a row beyond rowNum or a cell beyond colNum
                        // throws ArrayIndexOutOfBoundsException, which is caught below and leaves
                        // value unset. E.g. rowNum 2, colNum 3 and vals [[1,2,3],[4,5,6]] give
                        // value[1][2] = 6.
                        float[][] valueArrays = new float[dim1][dim2]; // 行数 x 列数
                        for (int j = 0; j < valuearray.length(); j++) {
                            JSONArray valuearray_col = valuearray.getJSONArray(j);
                            if (valuearray_col != null) {
                                for (int i = 0; i < valuearray_col.length(); i++) {
                                    // Narrowing to float keeps only about seven significant
                                    // digits.
                                    float value1 = (float) valuearray_col.getDouble(i);
                                    valueArrays[j][i] = value1;
                                }
                            }
                        }
                        barbData.value = valueArrays;
                    }
                }
            }
        } catch (Exception e) {
            // Swallows any failure; whatever was filled in before it stays in the returned object.
            e.printStackTrace();

        }
        return barbData;
    }



    /**
     * Reads the same header and bounds as parseBarbData but builds no float grid: value stays
     * unset, and the caller gets only the raw vals array in valuearray. Null or empty input and a
     * status other than "0" give null, while a later exception returns a partly filled object.
     */
    public static BarbData parseBarbDataSimple(String str){
        BarbData barbData = null;
        System.out.println("包装JSON耗费:");
        if(TextUtils.isEmpty(str)){
            return null;
        }
        JSONObject jsonObject = null;
        try {
            long startTime = System.currentTimeMillis();
            jsonObject = new JSONObject(str);
            System.out.println("包装JSON耗费:" + (System.currentTimeMillis() - startTime));
            String status_code = jsonObject.getString("status_code");
            if (status_code.equals("0")) {
                barbData = new BarbData();
                String time = jsonObject.getString("time");
                if(time != null)
                    barbData.time = time;
                JSONObject value = jsonObject.getJSONObject("data");
                if(value != null && value.length() > 0){
                    double slat = value.getDouble("slat");
                    double elat = value.getDouble("elat");
                    double slng = value.getDouble("slng");
                    double elng = value.getDouble("elng");
                    barbData.latStart = slat;
                    barbData.latEnd = elat;
                    barbData.lonStart = slng;
                    barbData.lonEnd = elng;
                    int colNum = value.getInt("colNum");
                    int rowNum = value.getInt("rowNum");
                    barbData.colNum = colNum;
                    barbData.rowNum = rowNum;
                    double delta = value.getDouble("delta");
                    barbData.delta = delta;
                    JSONArray valuearray = value.getJSONArray("vals");
                    barbData.valuearray = value.getJSONArray("vals");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return barbData;
    }

}
