/*
 * Settings screen with five groups of single-choice rows: model, aviation map, ocean map, ocean
 * area and ocean type. Each group is a list of ItemView rows, and a row's position in its list is
 * the stored choice; updateSelection shows the icon on the chosen row and hides it on the others.
 * onCreate reads every choice from PrefsHelper with defaults, builds the lists and marks the rows.
 * onClick sets the new index, marks the rows again and writes the index back under the same key.
 * Area and type live in static fields of MapStyleState and depend on each other: area 0 allows
 * only type 0.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.customeAmap.MapStyleState;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性化设置
 */

public class PersonalSettingActivity extends Activity{

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields must not be private and are null
     * before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ib_back)
    ImageView ibBack;

    @BindView(R.id.rl_three_dimen)
    ItemView rlThreeDimen;

    @BindView(R.id.rl_two_dimen_aviation)
    ItemView rlTwoDimenAviation;

    @BindView(R.id.rl_two_dimen_ocean)
    ItemView rlTwoDimenOcean;

    @BindView(R.id.rl_aviation_map_satellite)
    ItemView rlAviationMapSatellite;

    @BindView(R.id.rl_aviation_map_normal)
    ItemView rlAviationMapNormal;

    @BindView(R.id.rl_ocean_map_satellite)
    ItemView rlOceanMapSatellite;

    @BindView(R.id.rl_ocean_map_normal)
    ItemView rlOceanMapNormal;

    @BindView(R.id.rl_ocean_type_all)
    ItemView rlOceanTypeAll;

    @BindView(R.id.rl_ocean_type_basic)
    ItemView rlOceanTypeBasic;

    @BindView(R.id.rl_ocean_type_standard)
    ItemView rlOceanTypeStandard;

    @BindView(R.id.rl_ocean_type_standard_dusk)
    ItemView rlOceanTypeStandardDusk;

    @BindView(R.id.rl_ocean_type_standard_night)
    ItemView rlOceanTypeStandardNight;

    @BindView(R.id.rl_ocean_area_shanghai)
    ItemView rlOceanAreaShanghai;

    @BindView(R.id.rl_ocean_area_earth)
    ItemView rlOceanAreaEarth;

    @BindView(R.id.rl_ocean_area_coast)
    ItemView rlOceanAreaCoast;

    /**
     * Built in onCreate; list position is the value stored in preferences for that group.
     */
    private List<ItemView> modelItems;
    private List<ItemView> aviationMapItems;

    private List<ItemView> oceanMapItems;
    private List<ItemView> oceanTypeItems;
    private List<ItemView> oceanAreaItems;

    /**
     * Index into modelItems, stored under "modelStyle": 0 three-dimensional, 1 two-dimensional
     * aviation, 2 two-dimensional ocean.
     */
    private int modelStyle = 0;
    /**
     * Index into aviationMapItems, stored under "mapStyle": 0 satellite, 1 normal.
     */
    private int aviationMapStyle = 0;
    /**
     * Index into oceanMapItems, stored under "mapOceanStyle": 0 satellite, 1 normal.
     */
    private int oceanMapStyle = 0;


    /**
     * Butter Knife casts the clicked view to the parameter type, so every id listed here must be a
     * RelativeLayout.
     */
    @OnClick({R.id.rl_three_dimen, R.id.rl_two_dimen_aviation, R.id.rl_two_dimen_ocean,
            R.id.rl_aviation_map_satellite, R.id.rl_aviation_map_normal,
            R.id.rl_ocean_type_all, R.id.rl_ocean_type_basic, R.id.rl_ocean_type_standard, R.id.rl_ocean_type_standard_dusk, R.id.rl_ocean_type_standard_night,
            R.id.rl_ocean_map_satellite, R.id.rl_ocean_map_normal,
            R.id.rl_ocean_area_earth, R.id.rl_ocean_area_shanghai, R.id.rl_ocean_area_coast})
    public void onClick(RelativeLayout relativeLayout){
        // Each case follows the same order: set the index, mark the group's rows, then save the
        // index, so the screen and the stored value agree.
        switch (relativeLayout.getId()){
            case R.id.rl_three_dimen:
                modelStyle = 0;
                updateSelection(modelStyle, modelItems);
                PrefsHelper.putInt2(this, "modelStyle", modelStyle);
                break;
            case R.id.rl_two_dimen_aviation:
                modelStyle = 1;
                updateSelection(modelStyle, modelItems);
                PrefsHelper.putInt2(this, "modelStyle", modelStyle);
                break;
            case R.id.rl_two_dimen_ocean:
                modelStyle = 2;
                updateSelection(modelStyle, modelItems);
                PrefsHelper.putInt2(this, "modelStyle", modelStyle);
                break;
            // The aviation map choice is saved under "mapStyle", not under an aviation-specific
            // key.
            case R.id.rl_aviation_map_satellite:
                aviationMapStyle = 0;
                updateSelection(aviationMapStyle, aviationMapItems);
                PrefsHelper.putInt2(this, "mapStyle", aviationMapStyle);
                break;
            case R.id.rl_aviation_map_normal:
                aviationMapStyle = 1;
                updateSelection(aviationMapStyle, aviationMapItems);
                PrefsHelper.putInt2(this, "mapStyle", aviationMapStyle);
                break;

            // The ocean map choice is saved under its own key, "mapOceanStyle", apart from the
            // aviation map.
            case R.id.rl_ocean_map_satellite:
                oceanMapStyle = 0;
                updateSelection(oceanMapStyle, oceanMapItems);
                PrefsHelper.putInt2(this, "mapOceanStyle", oceanMapStyle);
                break;
            case R.id.rl_ocean_map_normal:
                oceanMapStyle = 1;
                updateSelection(oceanMapStyle, oceanMapItems);
                PrefsHelper.putInt2(this, "mapOceanStyle", oceanMapStyle);
                break;

            case R.id.rl_ocean_area_earth:
                // The area choice lives in the static MapStyleState.modelStyleIndex and is stored
                // under "areaOceanStyle". Earth is 0, shanghai 1 and coast 2, the same order as
                // oceanAreaItems. Earth has only the "all" type, so another type goes back to it.
                MapStyleState.modelStyleIndex = 0;
                updateSelection(0, oceanAreaItems);
                PrefsHelper.putInt2(this, "areaOceanStyle", MapStyleState.modelStyleIndex);
                // Type is reset only when it differs from 0. For example, choosing earth while
                // type is 3 sets type to 0, moves the icon to "all" and saves it; if type is
                // already 0, nothing more is written.
                if (MapStyleState.mapStyleIndex != 0) {
                    MapStyleState.mapStyleIndex = 0;
                    updateSelection(0, oceanTypeItems);
                    PrefsHelper.putInt2(this, "typeOceanStyle", MapStyleState.mapStyleIndex);
                }
                break;
            // Shanghai and coast allow every type, so the current type is left as it is.
            case R.id.rl_ocean_area_shanghai:
                MapStyleState.modelStyleIndex = 1;
                updateSelection(1, oceanAreaItems);
                PrefsHelper.putInt2(this, "areaOceanStyle", MapStyleState.modelStyleIndex);
                break;
            case R.id.rl_ocean_area_coast:
                MapStyleState.modelStyleIndex = 2;
                updateSelection(2, oceanAreaItems);
                PrefsHelper.putInt2(this, "areaOceanStyle", MapStyleState.modelStyleIndex);
                break;


            // "All" is accepted in every area, so it needs no area check.
            case R.id.rl_ocean_type_all:
                MapStyleState.mapStyleIndex = 0;
                updateSelection(0, oceanTypeItems);
                PrefsHelper.putInt2(this, "typeOceanStyle", MapStyleState.mapStyleIndex);
                break;
            case R.id.rl_ocean_type_basic:
                // With area 0 the type is rejected: only a toast is shown, and the index, rows and
                // saved value stay unchanged. The same check repeats for the other three non-"all"
                // types.
                if (MapStyleState.modelStyleIndex == 0){
                    ToastUtils.showToast(this,"暂时没有改离线数据");
                }else {
                    MapStyleState.mapStyleIndex = 1;
                    updateSelection(1, oceanTypeItems);
                    PrefsHelper.putInt2(this, "typeOceanStyle", MapStyleState.mapStyleIndex);
                }
                break;
            case R.id.rl_ocean_type_standard:
                if (MapStyleState.modelStyleIndex == 0){
                    ToastUtils.showToast(this,"暂时没有改离线数据");
                }else {
                    MapStyleState.mapStyleIndex = 2;
                    updateSelection(2, oceanTypeItems);
                    PrefsHelper.putInt2(this, "typeOceanStyle", MapStyleState.mapStyleIndex);
                }
                break;
            case R.id.rl_ocean_type_standard_dusk:
                if (MapStyleState.modelStyleIndex == 0){
                    ToastUtils.showToast(this,"暂时没有改离线数据");
                }else {
                    MapStyleState.mapStyleIndex = 3;
                    updateSelection(3, oceanTypeItems);
                    PrefsHelper.putInt2(this, "typeOceanStyle", MapStyleState.mapStyleIndex);
                }
                break;
            case R.id.rl_ocean_type_standard_night:
                if (MapStyleState.modelStyleIndex == 0){
                    ToastUtils.showToast(this,"暂时没有改离线数据");
                }else {
                    MapStyleState.mapStyleIndex = 4;
                    updateSelection(4, oceanTypeItems);
                    PrefsHelper.putInt2(this, "typeOceanStyle", MapStyleState.mapStyleIndex);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_setting);
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        ibBack.setVisibility(View.VISIBLE);
        tvTitle.setText("个性化设置");

        // Defaults on first run: model 0, aviation map 0, ocean map 1 (normal), area 2 (coast) and
        // type 0 (all).
        modelStyle = PrefsHelper.getInt(this, "modelStyle", 0);
        aviationMapStyle = PrefsHelper.getInt(this, "mapStyle", 0);
        oceanMapStyle = PrefsHelper.getInt(this, "mapOceanStyle", 1);

        // Overwrites the static MapStyleState fields each time the screen opens, so the saved
        // preference replaces any in-memory value.
        MapStyleState.modelStyleIndex = PrefsHelper.getInt(this, "areaOceanStyle", 2);
        MapStyleState.mapStyleIndex = PrefsHelper.getInt(this, "typeOceanStyle", 0);

        // Add order defines the indexes used in onClick and in preferences; changing it changes
        // what a saved number means.
        modelItems = new ArrayList<>(3);
        modelItems.add(rlThreeDimen);
        modelItems.add(rlTwoDimenAviation);
        modelItems.add(rlTwoDimenOcean);

        aviationMapItems = new ArrayList<>(2);
        aviationMapItems.add(rlAviationMapSatellite);
        aviationMapItems.add(rlAviationMapNormal);

        oceanMapItems = new ArrayList<>(2);
        oceanMapItems.add(rlOceanMapSatellite);
        oceanMapItems.add(rlOceanMapNormal);

        oceanAreaItems = new ArrayList<>(3);
        oceanAreaItems.add(rlOceanAreaEarth);
        oceanAreaItems.add(rlOceanAreaShanghai);
        oceanAreaItems.add(rlOceanAreaCoast);

        oceanTypeItems = new ArrayList<>(5);
        oceanTypeItems.add(rlOceanTypeAll);
        oceanTypeItems.add(rlOceanTypeBasic);
        oceanTypeItems.add(rlOceanTypeStandard);
        oceanTypeItems.add(rlOceanTypeStandardDusk);
        oceanTypeItems.add(rlOceanTypeStandardNight);

        // A saved index outside a group's range shows no icon in that group, because
        // updateSelection matches no row.
        updateSelection(modelStyle, modelItems);
        updateSelection(aviationMapStyle, aviationMapItems);
        updateSelection(oceanMapStyle, oceanMapItems);

        updateSelection(MapStyleState.modelStyleIndex, oceanAreaItems);
        updateSelection(MapStyleState.mapStyleIndex, oceanTypeItems);
    }

    @OnClick(R.id.ib_back)
    public void onFinish(View view){
        this.finish();
    }

    /**
     * Returns on a null or empty list. Otherwise only the row at index shows its icon; index -1 or
     * one at least the list size hides every icon.
     */
    private static void updateSelection(int index, List<ItemView> items) {
        if (items == null || items.size() == 0){
           return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (i == index){
                items.get(i).setIconVisible(true);
            }else{
                items.get(i).setIconVisible(false);
            }
        }
    }
}
