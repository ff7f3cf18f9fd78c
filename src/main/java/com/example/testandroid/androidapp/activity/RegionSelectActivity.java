/*
 * Lets the user drill down from province to city to district to street and returns the chosen
 * region to the caller. DistrictSearcher does the lookups and answers through onDistrictResult.
 * Each tap asks it for the next level, and each non-null answer is shown in the single adapter and
 * raises level by one; Back lowers level and redisplays the list saved for that level. A tap at
 * the last level, or a null answer below the province level, ends the activity with result code 12
 * and the chosen item under the extra "data".
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.SearchPointAdapter;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.utils.DistrictCallback;
import com.example.testandroid.androidapp.utils.DistrictSearcher;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, DistrictCallback {

    /**
     * Lists kept per level so Back can redisplay an earlier level without another lookup; each is
     * replaced by the list object the searcher delivered.
     */
    private List<SearchPointInfo.DataBean> provinceList,
            cityList,
            districtList,
            streetList;
    private List<SearchPointInfo.DataBean> currentList;
    private SearchPointAdapter regionAdapter;
    private DistrictSearcher regionPicker;
    private RecyclerView recyclerView;
    /**
     * Position of the last tapped item, reused when a null lookup answer means the tapped item
     * itself is returned.
     */
    int selectedIndex;
    private LinearLayout rootLayout;

    /**
     * Current depth: 0 province, 1 city, 2 district, 3 street. It is only raised by a non-null
     * answer and only lowered by Back.
     */
    private int level = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        rootLayout = (LinearLayout) findViewById(R.id.linearlayout);
        regionPicker = new DistrictSearcher(this);
        regionPicker.setCallback(this);
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        districtList = new ArrayList<>();
        streetList = new ArrayList<>();
        currentList = new ArrayList<>();
        // The adapter starts on the empty currentList; the searcher's lists are swapped in later
        // with setNewData.
        regionAdapter = new SearchPointAdapter(currentList);
        regionAdapter.setOnItemClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(regionAdapter);
        setTitle("选择省份");
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The tap index goes to the searcher together with the current level, e.g. tapping the
        // third province sends selectDistrict(0, 2); the shown list changes only when
        // onDistrictResult answers.
        selectedIndex = i;
        SearchPointInfo.DataBean selectedPoint = (SearchPointInfo.DataBean) regionAdapter.getItem(i);
        if (level == 0) {
            setTitle("选择城市");
            regionPicker.selectDistrict(level, i);
            currentList.clear();
        } else if (level ==1) {
            setTitle("选择地区");
            regionPicker.selectDistrict(level, i);
        } else if (level ==2) {
            setTitle("选择街道");
            regionPicker.selectDistrict(level, i);
        } else {
            // At level 3 a street was tapped, so it is returned at once without another lookup.
            Intent intent = getIntent();
            intent.putExtra("data", selectedPoint);
            setResult(12, intent);
            finish();
        }
    }

    @Override
    public final void onDistrictResult(int type, List<SearchPointInfo.DataBean> result) {
        // type matches the level the lookup was made from, so an answer for type 0 holds cities
        // and moves level from 0 to 1; -9999 fills the provinces without touching level.
        if (result != null) {
            if (type == -9999) {
                provinceList.clear();
                provinceList = result;
            } else if (type == 0) {
                level++;
                cityList.clear();
                cityList = result;
            } else if (type == 1) {
                level++;
                districtList.clear();
                districtList = result;
            } else if (type == 2) {
                level++;
                streetList.clear();
                streetList = result;
            }
            regionAdapter.setNewData(result);
        } else {
            // A null answer means the tapped item has no children, so it becomes the final choice;
            // e.g. a city tapped at level 1 whose district lookup comes back null is returned from
            // selectedIndex.
            if (type == 1 && cityList != null && cityList.size() > 0) {
                SearchPointInfo.DataBean selectedPoint = (SearchPointInfo.DataBean) regionAdapter.getItem(selectedIndex);
                Intent intent = getIntent();
                intent.putExtra("data", selectedPoint);
                setResult(12, intent);
                finish();
            } else if (type == 2 && districtList != null && districtList.size() > 0) {
                SearchPointInfo.DataBean selectedPoint = (SearchPointInfo.DataBean) regionAdapter.getItem(selectedIndex);
                Intent intent = getIntent();
                intent.putExtra("data", selectedPoint);
                setResult(12, intent);
                finish();
            } else if (type == 3 && streetList != null && streetList.size() > 0) {
                SearchPointInfo.DataBean selectedPoint = (SearchPointInfo.DataBean) regionAdapter.getItem(selectedIndex);
                Intent intent = getIntent();
                intent.putExtra("data", selectedPoint);
                setResult(12, intent);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // At level 0 the normal Back runs and closes the screen; none of the branches below match.
        if (level == 0) {
            super.onBackPressed();
        }
        if (level ==1) {
            setTitle("选择省份");
            // Each branch shows the saved list of the level above and steps level down by one.
            currentList.clear();
            regionAdapter.setNewData(provinceList);
            level--;
        } else if (level ==2) {
            setTitle("选择城市");
            currentList.clear();
            regionAdapter.setNewData(cityList);
            level--;
        } else  if (level ==3){
            setTitle("选择地区");
            currentList.clear();
            regionAdapter.setNewData(districtList);
            level--;
        }
    }
}
