/*
 * Shows the help menu screen. The back item closes it, and the other two items each open
 * HelpDetailActivity with an index and a title.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;

public class HelpActivity extends Activity { // 应用信息介绍(版本说明)

    @BindView(R.id.ib_back)
    ImageView ibBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick({R.id.ib_back, R.id.rl_app_lately, R.id.rl_app_must})
    public void onClick(View view) {

        // Dispatches on the clicked view's id. The two detail entries differ only in the "index"
        // extra (0 or 1) and the "title" extra that HelpDetailActivity receives.
        switch (view.getId()) {

            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_app_lately:
                Intent intent1 = new Intent(HelpActivity.this, HelpDetailActivity.class);

                intent1.putExtra("index", 0);
                intent1.putExtra("title", "晴空 APP 4.0 主要更新");

                startActivity(intent1);
                break;
            case R.id.rl_app_must:
                Intent intent2 = new Intent(HelpActivity.this, HelpDetailActivity.class);

                intent2.putExtra("index", 1);
                intent2.putExtra("title", "晴空 APP 主要功能");

                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ButterKnife.bind(this);

        // The shared header's back button is hidden unless made visible here.
        ibBack.setVisibility(View.VISIBLE);
        tvTitle.setText("版本功能介绍");
    }
}
