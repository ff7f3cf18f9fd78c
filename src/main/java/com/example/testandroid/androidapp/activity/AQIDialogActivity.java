/*
 * Shows an explanation screen for one air-quality measure. The "title" extra picks a text file
 * from the app assets, and each line of that file is styled by its first character and placed in
 * the title or content view. Lines starting with '#' replace the title text, while '$', '&' and
 * '*' lines are appended to the content, so the file's line order is the display order. The file
 * is read once, in onCreate, after ButterKnife has bound both views.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AQIDialogActivity extends Activity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi_dialogstyle);
        // Binding must come before the read loop below, which writes to tvTitle and tvContent.
        ButterKnife.bind(this);

        Intent intent=getIntent();
        String title=intent.getStringExtra("title");

        // Maps the extra to an asset path; for example "PM25" gives "aqi/pm25.txt". Matching is
        // case-sensitive, so "pm25" matches no branch and the path stays null.
        String decodeInfoFile=null;
        // An empty title skips loading entirely, leaving both views as the layout defines them.
        if(!title.equals("")){
            if(title.equals("aqi")){
                decodeInfoFile="aqi/aqi.txt";
            }else if(title.equals("PM25")){
                decodeInfoFile="aqi/pm25.txt";
            }else if(title.equals("PM10")){
                decodeInfoFile="aqi/pm10.txt";
            }else if(title.equals("CO")){
                decodeInfoFile="aqi/co.txt";
            }else if(title.equals("NO2")){
                decodeInfoFile="aqi/no2.txt";
            }else if(title.equals("SO2")){
                decodeInfoFile="aqi/so2.txt";
            }else if(title.equals("O3")){
                decodeInfoFile="aqi/o3.txt";
            }
            InputStream is = null;
            BufferedReader reader=null;
            try{
                is=getAssets().open(decodeInfoFile);
                reader=new BufferedReader(new InputStreamReader(is));
                String lineTxt=null;
                // Each marker is stripped with substring(1) before styling, so "#AQI" shows as
                // "AQI". Lines that start with none of the four markers are not shown.
                while((lineTxt=reader.readLine()) != null){
                    // Heading: black 16dp text applied with setText rather than append, so if the
                    // file has several '#' lines only the last one stays visible.
                    if(lineTxt.startsWith("#")){
                        lineTxt = lineTxt.substring(1);
                        SpannableString span = new SpannableString(lineTxt);
                        span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, span.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 16.0F)),0,span.length(),18);
                        tvTitle.setText(span);
                    }else if(lineTxt.startsWith("$")){
                        lineTxt = lineTxt.substring(1);
                        SpannableString span = new SpannableString(lineTxt);
                        span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, span.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 14.0F)), 0, span.length(), 18);
                        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), 18);
                        tvContent.append(span);
                        tvContent.append("\n");
                    }else if(lineTxt.startsWith("&")){
                        lineTxt = lineTxt.substring(1);
                        SpannableString span = new SpannableString(lineTxt);
                        span.setSpan(new ForegroundColorSpan(Color.GRAY), 0, span.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 14.0F)),0,span.length(),18);
                        tvContent.append(span);
                        tvContent.append("\n\n");
                    }else if(lineTxt.startsWith("*")){
                        lineTxt = lineTxt.substring(1);
                        SpannableString span = new SpannableString(lineTxt);
                        span.setSpan(new ForegroundColorSpan(Color.GRAY), 0, span.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this, 14.0F)),0,span.length(),18);
                        tvContent.append(span);
                        tvContent.append("\n");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
