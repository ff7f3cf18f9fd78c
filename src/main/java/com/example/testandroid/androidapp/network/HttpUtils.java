/*
 * Static helpers that start requests through OkHttpUtils and report results through the adapter
 * callbacks in this package, so callers deal only with ImageResultListener or
 * StringResultListener. Both POST helpers add a key parameter read from preferences under userKey,
 * falling back to a single space when none is stored. An exception thrown while building or
 * starting a request is only printed, and in that case the listener gets no call at all.
 */
package com.example.testandroid.androidapp.network;

import com.example.testandroid.androidapp.MyApplication;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;

/**
 * 封装了Http 请求的方法
 */

public final class HttpUtils {
    /**
     * 下载图片的接口
     *
     * @param url       图片下载链接
     * @param listener 下载图片的监听接口
     */
    public static  void  getBitmap(String url, final ImageResultListener listener){
       try{
           // Errors that OkHttpUtils reports after the request starts reach the listener through
           // BitmapResponseHandler; only exceptions thrown directly by this call reach the catch
           // below.
           OkHttpUtils.get().url(url).build().execute(new BitmapResponseHandler(listener));
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * 返回纯字符串的Get 方法
     *
     * @param url  请求链接
     * @param listener  请求结果监听
     */
    public static void get(String url, final StringResultListener listener){
        try{
            // Unlike the POST helpers, no key parameter is added to GET requests.
            OkHttpUtils.get().url(url).build().execute(new StringResponseHandler(listener));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 返回纯字符串的Post 方法
     *
     * @param url  请求链接
     * @param listener  请求结果监听
     */
    public static void postString(String url, final StringResultListener listener){
        try{
            // The key is read on every call, so a changed userKey applies from the next request
            // on.
            String key = PrefsHelper.getString(MyApplication.getInstance(),"userKey"," ");
            OkHttpUtils.post().url(url).addParams("key",key).build().execute(new PostStringHandler(listener));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 请求表单的post 方法 返回string数据类型
     * @param url 请求链接
     * @param params 表单参数
     * @param listener 请求结果监听
     */
    public static void postForm(String url, java.util.Map<String, String> params, final StringResultListener listener) {
        try{
            // The form carries every entry of params, followed by the key parameter taken from
            // preferences.
            String key = PrefsHelper.getString(MyApplication.getInstance(),"userKey"," ");
            ((PostFormBuilder) OkHttpUtils.post().url(url)).params(params).addParams("key", key)
                    .build().execute(new StringResponseHandler(listener));
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
