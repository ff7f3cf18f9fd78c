package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

public final class AppMarketUtils
{

    public static void openAppMarket(Context context, String appId)
    {
        try
        {
            // An empty result leaves the intent unpinned, so any app that handles market URIs may
            // open it.
            String packageName = getMarketPackage();
            if (!TextUtils.isEmpty(appId))
            {
                Uri packageUri = Uri.parse("market://details?id=" + appId);
                Intent intent = new Intent("android.intent.action.VIEW", packageUri);
                if (!TextUtils.isEmpty(packageName))
                    intent.setPackage(packageName);
                // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // Reached after a successful launch and also when appId is null or empty, so an empty
            // id shows no toast; only an exception gets to the toast below.
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        Toast.makeText(context, "请到应用商店下载最新版本", Toast.LENGTH_LONG).show();
    }

    //将手机品牌转换成应用市场包名
    private static String getMarketPackage()
    {
        String str = "";
        try
        {
            // Lower-casing lets brands reported in any case match the lowercase labels; an unknown
            // brand or any exception leaves the empty string.
            String brandName = Build.BRAND.toLowerCase();
            switch (brandName)
            {
                case "xiaomi":
                    str = "com.xiaomi.market";
                    break;
                case "huawei":
                    str = "com.huawei.appmarket";
                    break;
                case "vivo":
                    str = "com.bbk.appstore";
                    break;
                case "meizu":
                    str = "com.meizu.mstore";
                    break;
                default:
                    str = "";
                    break;
            }
        }
        catch (Exception e)
        {
        }
        return str;
    }
}
