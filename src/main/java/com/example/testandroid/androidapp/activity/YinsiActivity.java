/*
 * Privacy-policy screen: it inflates its layout, finds the back button, title and WebView by id,
 * shows the back button with a PrivacyCloseListener, sets the title, and loads the policy page
 * from a fixed web address.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

public class YinsiActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView titleText;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yinsi);

        // These lookups must follow setContentView; before it, findViewById returns null.
        backButton = (ImageView) findViewById(R.id.ib_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.yinsiweb);

        backButton.setVisibility(View.VISIBLE);
        titleText.setText("隐私政策");
        backButton.setOnClickListener(new PrivacyCloseListener(this));

        webView.loadUrl("http://www.vendor.example/app/privacy.html");
    }
}
