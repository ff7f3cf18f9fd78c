/*
 * Each call creates and starts its own Thread running a StringFetchTask built from the URL and
 * listener, then returns at once.
 */
package com.example.testandroid.androidapp.network;

/**
 * 在子线程中获取与UI无关的后台数据
 */
public final class BackgroundFetcher {

   public static void fetchString(String URL, StringResultListener listener){
      new Thread(new StringFetchTask(URL, listener)).start();
   }

}
