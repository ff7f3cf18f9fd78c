/*
 * Builds a popup for picking one of three model styles and one of two map styles, starting from
 * the indexes saved in preferences. The constructor inflates the layout, lets ButterKnife fill the
 * view fields and marks the saved choices. show() then displays the popup centred over the anchor
 * view and dims the host window. Row clicks reach onClick through the generated binding's
 * listeners, and onClick changes only the in-memory indexes and check icons. ConfirmClickListener
 * later dismisses the popup and persists both indexes, and PopupDismissListener restores the
 * window brightness.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomMapStyle{

    @BindView(R.id.iv_three_dimen)
    ImageView ivThreeDimen;
    @BindView(R.id.rl_three_dimen)
    RelativeLayout rlThreeDimen;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_two_dimen)
    ImageView ivTwoDimen;
    @BindView(R.id.rl_two_dimen)
    RelativeLayout rlTwoDimen;
    @BindView(R.id.iv_map_satellite)
    ImageView ivMapSatellite;
    @BindView(R.id.rl_map_satellite)
    RelativeLayout rlMapSatellite;
    @BindView(R.id.iv_map_normal)
    ImageView ivMapNormal;
    @BindView(R.id.rl_map_normal)
    RelativeLayout rlMapNormal;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_two_dimen_ocean)
    ImageView ivTwoDimenOcean;
    @BindView(R.id.rl_two_dimen_ocean)
    RelativeLayout rlTwoDimenOcean;
    private View contentView;
    /**
     * Null until show() runs; every show() call replaces it with a new window, and
     * ConfirmClickListener dismisses whichever one it holds.
     */
    PopupWindow popupWindow;
    private View anchorView;
    Context context;
    /**
     * Indexes into modelIcons and mapIcons; package-private so that ConfirmClickListener can save
     * them.
     */
    int modelStyle = 0;
    int mapStyle = 0;
    private List<ImageView> modelIcons;
    private List<ImageView> mapIcons;

    @SuppressLint("InflateParams")
    public CustomMapStyle(Context cx, View view){
        this.context = cx;
        this.anchorView = view;

        //地图样式状态保存数据
        modelStyle = PrefsHelper.getInt(cx,"modelStyle",0);
        mapStyle = PrefsHelper.getInt(cx,"mapStyle",0);

        contentView = View.inflate(context, R.layout.pop_custom_map_style, null);
        // Binding must come before the lists below because it is what fills the icon fields they
        // collect; without it the lists would hold nulls.
        ButterKnife.bind(this, contentView);

        if (modelIcons==null){
            // List order is the index order that onClick assigns: 0 three-dimen, 1 two-dimen, 2
            // two-dimen-ocean, and for maps 0 satellite, 1 normal.
            modelIcons = new ArrayList<>(3);
            modelIcons.add(ivThreeDimen);
            modelIcons.add(ivTwoDimen);
            modelIcons.add(ivTwoDimenOcean);
        }

        if (mapIcons==null){
            mapIcons = new ArrayList<>(2);
            mapIcons.add(ivMapSatellite);
            mapIcons.add(ivMapNormal);
        }
        selectIcon(modelStyle,modelIcons);
        selectIcon(mapStyle,mapIcons);
        Button confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public final void show() {
        if (contentView != null) {
            // Width is fixed at 300 dp converted to pixels; height follows the content.
            popupWindow = new PopupWindow(contentView, DisplayUtils.dpToPx(context, 300.0f), ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setBackgroundDrawable(null);

            //false点击外部不会让pop消失
            popupWindow.setOutsideTouchable(false);

            // The window is dimmed to 0.4 alpha only when the context is an Activity;
            // PopupDismissListener sets it back to 1.0.
            if (context!=null && context instanceof Activity) {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 0.4f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
            popupWindow.setAnimationStyle(R.style.pop_animation_style);

            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

            popupWindow.setOnDismissListener(new PopupDismissListener(this));
        }
    }

    @OnClick({R.id.rl_three_dimen, R.id.rl_two_dimen, R.id.rl_two_dimen_ocean, R.id.rl_map_satellite, R.id.rl_map_normal})
    public void onClick(android.widget.RelativeLayout layout) {

        // An id outside the five cases changes nothing.
        switch (layout.getId()) {
            case R.id.rl_three_dimen:
                modelStyle = 0;
                selectIcon(modelStyle,modelIcons);
                break;
            case R.id.rl_two_dimen:
                modelStyle = 1;
                selectIcon(modelStyle,modelIcons);
                break;
            case R.id.rl_two_dimen_ocean:
                modelStyle = 2;
                selectIcon(modelStyle,modelIcons);
                break;
            case R.id.rl_map_satellite:
                mapStyle = 0;
                selectIcon(mapStyle,mapIcons);
                break;
            case R.id.rl_map_normal:
                mapStyle = 1;
                selectIcon(mapStyle,mapIcons);
                break;
        }
    }

    /**
     * Shows only the icon at iconIndex and hides the rest, so index 1 in a three-icon list gives
     * GONE, VISIBLE, GONE. An out-of-range saved index such as 5 or -1 hides every icon.
     */
    private static void selectIcon(int iconIndex,List<ImageView> icons){
        if (icons!=null && icons.size()!=0) {
            for (int i = 0; i < icons.size(); i++) {
                if (i==iconIndex) {
                    icons.get(i).setVisibility(View.VISIBLE);
                }else {
                    icons.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

}
