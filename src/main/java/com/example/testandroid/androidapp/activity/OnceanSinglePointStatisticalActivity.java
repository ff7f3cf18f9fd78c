/*
 * Shows three statistical charts for one point in a single container, one chart per tab, and
 * switches between them with three tab layouts; an image view closes the screen. onCreate builds
 * layoutList and fragments in the same order, adds all three fragments to the container and shows
 * only the first. A tab click passes one index to both getLayoutcolor and getFragmentChange, so
 * position i in layoutList must be the tab for position i in fragments.
 */
package com.example.testandroid.androidapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.fragment.main.StatisticalFragment;

import java.util.ArrayList;
import java.util.List;

public class OnceanSinglePointStatisticalActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The three tabs; their order in layoutList gives the index used by onClick.
     */
    private RelativeLayout seaLayout,naLayout,densityLayout;//按钮组

    /**
     * Index 0 is sea, 1 is na, 2 is density, in the order onCreate adds them.
     */
    private List<RelativeLayout> layoutList = new ArrayList<>();//添加到集合

    private ImageView clearImage;//删除

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    private List<Fragment> fragments;

    //切换按钮的背景color

    private void getLayoutcolor(int index){
        // The tab at index gets the darker color and every other tab the lighter one. An index
        // outside 0 to 2, such as 3, leaves all three tabs lighter.
        for (int i = 0; i < layoutList.size(); i++) {
            if(i == index){
                layoutList.get(i).setBackgroundColor(Color.parseColor("#003333"));
            }else {
                layoutList.get(i).setBackgroundColor(Color.parseColor("#336666"));
            }
        }

    }

    //切换Fragment

    private void getFragmentChange(List<Fragment> fragmentList, int postion){
        // A fresh transaction is needed each time because a committed one cannot be reused. Hide
        // and show keep all fragments added, so a hidden chart keeps its state.
        fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if(i == postion){
                fragmentTransaction.show(fragmentList.get(i));
            }else{
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }
        fragmentTransaction.commit();

    }

    @Override
    public void onClick(View v) {

        // Each tab id maps to the index of its tab and its fragment; iv_clear closes the screen.
        switch (v.getId()){
            case  R.id.ralativelayoutSea :
                getLayoutcolor(0);
                getFragmentChange(fragments,0);
                break;
            case  R.id.ralativelayoutNa :
                getLayoutcolor(1);
                getFragmentChange(fragments,1);
                break;
            case  R.id.ralativelayoutDensity :
                getLayoutcolor(2);
                getFragmentChange(fragments,2);
                break;
            case R.id.iv_clear:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or the casts and listener calls fail.
        setContentView(R.layout.activity_oncean_single_point_statistical);
        clearImage = (ImageView) findViewById(R.id.iv_clear);
        seaLayout = (RelativeLayout) findViewById(R.id.ralativelayoutSea);
        naLayout = (RelativeLayout) findViewById(R.id.ralativelayoutNa);
        densityLayout = (RelativeLayout) findViewById(R.id.ralativelayoutDensity);
        clearImage =(ImageView) findViewById(R.id.iv_clear);
        layoutList.add(seaLayout);
        layoutList.add(naLayout);
        layoutList.add(densityLayout);
        //初始化Fragmnet
        // One chart per button, for the point passed as "lng" (latitude) and "long" (longitude).
        double lat = getIntent().getDoubleExtra("lng", 0), lng = getIntent().getDoubleExtra("long", 0);
        // Chart order here must match layoutList: AT for sea (0), SST for na (1), wH for density
        // (2).
        fragments = new ArrayList<>();
        fragments.add(new StatisticalFragment("AT", lat, lng));
        fragments.add(new StatisticalFragment("SST", lat, lng));
        fragments.add(new StatisticalFragment("wH", lat, lng));
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // All three share one container id; show and hide below decide which one is visible.
        fragmentTransaction.add(R.id.fragment_statistical,fragments.get(0));
        fragmentTransaction.add(R.id.fragment_statistical,fragments.get(1));
        fragmentTransaction.add(R.id.fragment_statistical,fragments.get(2));
        // The first chart starts visible. The tab colors are not set here, so they stay as the
        // layout defines them until a tab is clicked.
        fragmentTransaction.show(fragments.get(0));
        fragmentTransaction.hide(fragments.get(1));
        fragmentTransaction.hide(fragments.get(2));
        fragmentTransaction.commit();
        //清除
        clearImage.setOnClickListener(this);
        //给按钮设置点击事件
        seaLayout.setOnClickListener(this);
        naLayout.setOnClickListener(this);
        densityLayout.setOnClickListener(this);
        clearImage.setOnClickListener(this);
    }

}
