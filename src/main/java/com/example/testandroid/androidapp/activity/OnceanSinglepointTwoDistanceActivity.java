/*
 * Shows four TwoDistanceChartFragment instances in one container, switched by four tab layouts
 * under the title, and an image view closes the screen. onClick passes the same index to
 * getLayoutcolor and getFragmentChange, so tab i in layoutList goes with fragment i in
 * fragmentList. onCreate either creates the four fragments and adds them under the tags distance0
 * to distance3, or on restore finds them again by those tags. The tag names are what tie creation
 * and restore together.
 */
package com.example.testandroid.androidapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.fragment.main.TwoDistanceChartFragment;

import java.util.ArrayList;
import java.util.List;

public class OnceanSinglepointTwoDistanceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The four tabs; their order in layoutList is sea 0, na 1, density 2, velocity 3.
     */
    private RelativeLayout seaLayout,naLayout,densityLayout,velocityLayout;//标题栏下的选择按钮
    private List<RelativeLayout> layoutList = new ArrayList<>();
    private ImageView clearImage;
    private TextView titleText;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Position i holds the fragment tagged "distance" + i, both when the fragments are created and
     * when they are restored.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    //切换按钮的背景color
    private void getLayoutcolor(int index){
        // Darkens the tab at index and lightens the rest; an index of 4 or more leaves every tab
        // light.
        for (int i = 0; i < layoutList.size(); i++) {
            if(i == index){
                layoutList.get(i).setBackgroundColor(Color.parseColor("#003333"));
            }else {
                layoutList.get(i).setBackgroundColor(Color.parseColor("#336666"));
            }
        }
    }

    /**
     * Shows the fragment at position and hides the other three in one new transaction; a position
     * of 4 or more hides them all.
     */
    private void getFragmentChange(int position){
        fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i <fragmentList.size(); i++) {
            if(i==position){
                fragmentTransaction.show(fragmentList.get(i));
            }else {
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Tab ids give indexes 0 to 3 in layoutList order; iv_clear finishes the activity.
        switch(v.getId()){
            case R.id.ralativelayoutSea:
                getLayoutcolor(0);
                getFragmentChange(0);
                break;
            case R.id.ralativelayoutNa:
                getLayoutcolor(1);
                getFragmentChange(1);
                break;
            case R.id.ralativelayoutDensity:
                getLayoutcolor(2);
                getFragmentChange(2);
                break;
            case R.id.ralativelayoutVelocity:
                getLayoutcolor(3);
                getFragmentChange(3);
                break;

            case R.id.iv_clear:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oncean_singlepoint_two_distance);
       // All views are looked up before the restore check, so the fields are set on both paths
       // through onCreate.
       seaLayout = (RelativeLayout) findViewById(R.id.ralativelayoutSea);
        naLayout = (RelativeLayout) findViewById(R.id.ralativelayoutNa);
        densityLayout = (RelativeLayout) findViewById(R.id.ralativelayoutDensity);
        velocityLayout = (RelativeLayout) findViewById(R.id.ralativelayoutVelocity);
        clearImage = (ImageView) findViewById(R.id.iv_clear);
        titleText = (TextView) findViewById(R.id.tv_title);
        //将标题栏的布局组件导入到
        layoutList.add(seaLayout);
        layoutList.add(naLayout);
        layoutList.add(densityLayout);
        layoutList.add(velocityLayout);
        //设置按钮的点击事件
        seaLayout.setOnClickListener(this);
        naLayout.setOnClickListener(this);
        densityLayout.setOnClickListener(this);
        velocityLayout.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        //生成Fragment

        fragmentManager = getSupportFragmentManager();
        // After a rotation or process restore the manager already holds the four tagged fragments,
        // so they are reused instead of adding four more.
        if (savedInstanceState != null && fragmentManager.findFragmentByTag("distance0") != null) {
            // Filling by tag suffix keeps position i matched to tag "distance" + i, and so to tab
            // i.
            for (int i = 0; i < 4; i++) {
                fragmentList.add(fragmentManager.findFragmentByTag("distance" + i));
            }
            // Returns without a show/hide pass, so which chart is visible comes from the restored
            // manager. The tab colors stay as the layout sets them.
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();

        for (int i = 0; i< 4; i++){
            // The four fragments are built without arguments; in this class they differ only by
            // tag and position.
            fragmentList.add(new TwoDistanceChartFragment());
        }

        // Each tag must follow the "distance" + i pattern that the restore branch searches for.
        fragmentTransaction.add(R.id.fragment_distance,fragmentList.get(0),"distance0");
        fragmentTransaction.add(R.id.fragment_distance,fragmentList.get(1),"distance1");
        fragmentTransaction.add(R.id.fragment_distance,fragmentList.get(2),"distance2");
        fragmentTransaction.add(R.id.fragment_distance,fragmentList.get(3),"distance3");
        // The first chart starts visible and the other three hidden, matching index 0 for the
        // initial tab.
        fragmentTransaction.show(fragmentList.get(0));
        fragmentTransaction.hide(fragmentList.get(1));
        fragmentTransaction.hide(fragmentList.get(2));
        fragmentTransaction.hide(fragmentList.get(3));
        fragmentTransaction.commit();
    }
    /*
    调用fragment的remove方法移除
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //现将所有的Fragment从FragmentManager中删除
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Android calls this form only for persistable activities, so it does not run here; the
        // four fragments stay in the saved state and onCreate reuses them.
        fragmentTransaction.remove(fragmentList.get(0));
        fragmentTransaction.remove(fragmentList.get(1));
        fragmentTransaction.remove(fragmentList.get(2));
        fragmentTransaction.remove(fragmentList.get(3));
        // commitAllowingStateLoss does not throw if the manager has already saved its state,
        // unlike commit.
        fragmentTransaction.commitAllowingStateLoss();
        // Runs after the removals are queued, so the state saved next is taken after they are
        // committed.
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
