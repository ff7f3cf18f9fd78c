/*
 * Drives a popup palette of weather-map drawing tools over an AMap map. The constructor inflates
 * the popup and binds its views, and initViews then lays twenty tool icons across four ViewPager
 * pages. setAnchor must run before showPopup, which places the palette left of the anchor. Tapping
 * a tool in onClick picks its style settings, toggles it active and creates a fresh overlay; while
 * drawing is true, updateOverlayPosition adds map points to that overlay. commitOverlay,
 * cancelDrawing or switching tools moves the overlay into the overlays list, alterLayer toggles an
 * edit mode that shows handles of stored overlays, and the two remove methods prune overlays left
 * empty.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.ViewPagerAdapter;
import com.example.testandroid.androidapp.customeAmap.FrontLineDrawer;
import com.example.testandroid.androidapp.customeAmap.MapOverlayFactory;
import com.example.testandroid.androidapp.customeAmap.MarkerOverlay;
import com.example.testandroid.androidapp.customeAmap.SingleMarkerOverlay;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Set as the click listener of every tool icon and as the pager's page-change listener, so onClick
 * and onPageSelected receive events from the views built in initViews.
 */
public class HandleDrawer implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private AMap map;
    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private ImageView anchorView;
    /**
     * Screen x and y of the anchor, filled in place by setAnchor and read by showPopup; it is
     * allocated here, so it is never null.
     */
    private int[] anchorLocation = new int[2];

    /**
     * Gate for updateOverlayPosition: onClick sets it true when a tool is activated, and it goes
     * false when that tool's overlay is stored, so map points are ignored while no tool is active.
     */
    private boolean drawing = false; // 正在编辑图形

    private List<ImageView> handleIcons;
    /**
     * Replaced by createOverlay on activation and by commitOverlay; set to null after being moved
     * into overlays when a tool is deactivated.
     */
    private MarkerOverlay currentOverlay; // 当前编辑图形
    /**
     * Shapes that are no longer being drawn. commitOverlay, cancelDrawing, alterLayer and tool
     * switches append to it, and removeEmptyOverlay and removeDeletedOverlay prune it.
     */
    private ArrayList<MarkerOverlay> overlays; // 已生成的图形集合
    private boolean curved; // 是否使用曲线

    /**
     * Idle icon for each tool, read with selectedIndex. Its order must match handleIcons in
     * initViews, fillIconResIds and the selectedIndex values set in onClick, because all four are
     * read with the same index.
     */
    private int[] iconResIds = {
            R.drawable.drawer_cold_front, R.drawable.drawer_warm_front, R.drawable.drawer_quasi_staionary_front,
            R.drawable.drawer_rain, R.drawable.drawer_snow, R.drawable.drawer_sun, R.drawable.drawer_cloud,
            R.drawable.drawer_overcast, R.drawable.drawer_fog,
            R.drawable.drawer_ws, R.drawable.drawer_thunderstorm,
            R.drawable.drawer_haze,
            R.drawable.drawer_high, R.drawable.drawer_low, R.drawable.drawer_text,
            R.drawable.drawer_slot_line, R.drawable.drawer_free_curve,
            R.drawable.drawer_jet, R.drawable.drawer_change_arrow, R.drawable.drawer_thin_arrow
    };
    /**
     * Highlighted icon, shown while the tool at the same index is active.
     */
    private int[] fillIconResIds = {
            R.drawable.drawer_cold_front_fill, R.drawable.drawer_warm_front_fill,
            R.drawable.drawer_quasi_staionary_front_fill,
            R.drawable.drawer_rain_fill, R.drawable.drawer_snow_fill, R.drawable.drawer_sun_fill,
            R.drawable.drawer_cloud_fill, R.drawable.drawer_overcast_fill, R.drawable.drawer_fog_fill,
            R.drawable.drawer_ws_fill, R.drawable.drawer_thunderstorm_fill,
            R.drawable.drawer_haze_fill,
            R.drawable.drawer_high_fill, R.drawable.drawer_low_fill, R.drawable.drawer_text_fill,
            R.drawable.drawer_slot_line_fill, R.drawable.drawer_free_curve_fill,
            R.drawable.drawer_jet_fill, R.drawable.drawer_change_arrow_fill, R.drawable.drawer_thin_arrow_fill
    };

    /**
     * An entry of 0 marks the active tool and 1 an inactive one. onClick toggles the entry at
     * selectedIndex, and alterLayer and cancelDrawing set it to 1.
     */
    private int[] visibleFlags = {
            1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1,
            1,
            1, 1, 1,
            1, 1,
            1, 1, 1,
            1, 1, 1, 1, 1
    };

    /**
     * Passed to MapOverlayFactory when an overlay is created and to setStyle on every point.
     * onClick sets it to 1 for the front, slot-line and free-curve tools, 5 for symbols, 6 for
     * text and 7 for the three arrow-type tools.
     */
    private int styleType = 0; // 绘制type
    /**
     * Index of the last tapped tool into handleIcons, both icon arrays and visibleFlags; it is
     * also sent to the overlay through setType.
     */
    private int selectedIndex = 0; // 选中位置

    private ArrayList<View> pageViews;
    private ArrayList<View> pointViews;

    /**
     * Stays -1 until a tool that sets it is tapped. Front-line overlays receive it through
     * setSelectedIndex and single-marker overlays through setIconResource.
     */
    private int handleIconRes = -1; // 气象现象图标id
    /**
     * Width and colour are applied on every updateOverlayPosition call; a tool that does not
     * assign them keeps the values left by the previous tool.
     */
    private int strokeWidth = 40;
    private int strokeColor = Color.RED; // 线颜色

    /**
     * True while alterLayer's edit mode shows the handles of stored overlays; resetOverlays clears
     * it.
     */
    private boolean editing = false;

    // 切换图层
    @OnClick(R.id.iv_handle_alter)
    public void alterLayer() {
        // A second tap on the alter button leaves edit mode.
        if (editing) {
            resetOverlays();
            return;
        }
        // The active tool's shape is finished first, so it is stored, hidden and its icon restored
        // before the handles of all stored shapes are shown.
        if (visibleFlags[selectedIndex] == 0 && currentOverlay != null) {
            handleIcons.get(selectedIndex).setImageResource(iconResIds[selectedIndex]);
            overlays.add(currentOverlay);
            currentOverlay.hide();
            drawing = false;
            currentOverlay = null;
        }
        // Marks the selected tool inactive even when it had no overlay, so the next tap on it
        // activates it again.
        visibleFlags[selectedIndex] = 1;
        // Each stored overlay gets hide() and then showHandles(), in that order, so the handle
        // display is the last call applied.
        for (MarkerOverlay ol : overlays) {
            ol.hide();
            ol.showHandles();
        }

        ivHandleAlter.setImageResource(R.drawable.alter_fill);
        editing = true;

        // With nothing stored, resetOverlays leaves edit mode at once so the button does not stay
        // highlighted; otherwise a toast tells the user to tap the delete button on a shape.
        if (overlays == null || overlays.size() <= 0) {
            resetOverlays();
        } else {
            ToastUtils.showToast(context, "点击删除按钮，删除指定图形");
        }
    }

    /**
     * 隐藏handles
     */
    private void resetOverlays() {
        // Calls hideMarkers on every stored overlay and restores the idle alter icon. It serves
        // both to leave edit mode and to prepare for a newly activated tool.
        for (MarkerOverlay ol : overlays) {
            ol.hideMarkers();
        }
        ivHandleAlter.setImageResource(R.drawable.alter);
        editing = false;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through HandleDrawer_ViewBinding,
     * which assigns them directly, so they cannot be private; unbind sets them back to null.
     */
    @BindView(R.id.iv_handle_alter)
    ImageView ivHandleAlter;
    @BindView(R.id.vp_handle)
    ViewPager vpHandle;
    @BindView(R.id.v_point_one)
    View vPointOne;
    @BindView(R.id.v_point_two)
    View vPointTwo;
    @BindView(R.id.v_point_three)
    View vPointThree;
    @BindView(R.id.v_point_four)
    View vPointFour;

    /**
     * Stops the active tool and stores its overlay, as onClick's deactivate branch does, then
     * leaves edit mode and dismisses the popup. Nulling popupWindow makes the next showPopup build
     * a new window.
     */
    public final void cancelDrawing() {
        if (currentOverlay != null) {
            handleIcons.get(selectedIndex).setImageResource(iconResIds[selectedIndex]);
            overlays.add(currentOverlay);
            currentOverlay.hide();
            drawing = false;
            visibleFlags[selectedIndex] = 1;
        }
        resetOverlays();
        if (currentOverlay != null) {
            currentOverlay = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Binding must come before initViews, which reads vpHandle and the four indicator views set by
     * ButterKnife.bind.
     */
    public HandleDrawer(Context context, AMap map) {
        this.map = map;
        this.context = context;
        contentView = View.inflate(this.context, R.layout.pop_handle_view, null);
        ButterKnife.bind(this, contentView);
        initViews();
    }

    /**
     * Builds the overlay from styleType alone; colour, width and icon are pushed later, on each
     * updateOverlayPosition.
     */
    private void createOverlay() {
        currentOverlay = MapOverlayFactory.createOverlay(styleType, map, context);
    }

    private void initViews() {
        // Each of the four page layouts holds five tool icons, looked up below page by page.
        View page1 = View.inflate(context, R.layout.pop_handle_vp_list1, null);
        View page2 = View.inflate(context, R.layout.pop_handle_vp_list2, null);
        View page3 = View.inflate(context, R.layout.pop_handle_vp_list3, null);
        View page4 = View.inflate(context, R.layout.pop_handle_vp_list4, null);

        ImageView iv_drawer_cold_front = (ImageView) page1.findViewById(R.id.iv_drawer_cold_front);
        ImageView iv_drawer_warm_front = (ImageView) page1.findViewById(R.id.iv_drawer_warm_front);
        ImageView iv_drawer_quasi_staionary_front = (ImageView) page1.findViewById(R.id.iv_drawer_quasi_staionary_front);
        ImageView iv_drawer_rain = (ImageView) page1.findViewById(R.id.iv_drawer_rain);
        ImageView iv_drawer_snow = (ImageView) page1.findViewById(R.id.iv_drawer_snow);

        ImageView iv_drawer_sun = (ImageView) page2.findViewById(R.id.iv_drawer_sun);
        ImageView iv_drawer_cloud = (ImageView) page2.findViewById(R.id.iv_drawer_cloud);
        ImageView iv_drawer_overcast = (ImageView) page2.findViewById(R.id.iv_drawer_overcast);
        ImageView iv_drawer_fog = (ImageView) page2.findViewById(R.id.iv_drawer_fog);
        ImageView iv_drawer_ws = (ImageView) page2.findViewById(R.id.iv_drawer_ws);

        ImageView iv_drawer_thunderstorm = (ImageView) page3.findViewById(R.id.iv_drawer_thunderstorm);
        ImageView iv_drawer_haze = (ImageView) page3.findViewById(R.id.iv_drawer_haze);

        ImageView iv_drawer_high = (ImageView) page3.findViewById(R.id.iv_drawer_high);
        ImageView iv_drawer_low = (ImageView) page3.findViewById(R.id.iv_drawer_low);
        ImageView iv_drawer_text = (ImageView) page3.findViewById(R.id.iv_drawer_text);

        ImageView iv_drawer_slot_line = (ImageView) page4.findViewById(R.id.iv_drawer_slot_line);
        ImageView iv_drawer_free_curve = (ImageView) page4.findViewById(R.id.iv_drawer_free_curve);
        ImageView iv_drawer_jet = (ImageView) page4.findViewById(R.id.iv_drawer_jet);
        ImageView iv_drawer_change_arrow = (ImageView) page4.findViewById(R.id.iv_drawer_change_arrow);
        ImageView iv_drawer_thin_arrow = (ImageView) page4.findViewById(R.id.iv_drawer_thin_arrow);

        // The list position is the tool index: adding in this order makes handleIcons.get(i) match
        // iconResIds[i], fillIconResIds[i] and the selectedIndex that onClick chooses for that
        // icon.
        handleIcons = new ArrayList<>();
        handleIcons.add(iv_drawer_cold_front);
        handleIcons.add(iv_drawer_warm_front);
        handleIcons.add(iv_drawer_quasi_staionary_front);
        handleIcons.add(iv_drawer_rain);
        handleIcons.add(iv_drawer_snow);
        handleIcons.add(iv_drawer_sun);
        handleIcons.add(iv_drawer_cloud);
        handleIcons.add(iv_drawer_overcast);
        handleIcons.add(iv_drawer_fog);
        handleIcons.add(iv_drawer_ws);
        handleIcons.add(iv_drawer_thunderstorm);
        handleIcons.add(iv_drawer_haze);
        handleIcons.add(iv_drawer_high);
        handleIcons.add(iv_drawer_low);
        handleIcons.add(iv_drawer_text);
        handleIcons.add(iv_drawer_slot_line);
        handleIcons.add(iv_drawer_free_curve);
        handleIcons.add(iv_drawer_jet);
        handleIcons.add(iv_drawer_change_arrow);
        handleIcons.add(iv_drawer_thin_arrow);

        // Every icon starts with its idle image and sends its taps to onClick.
        for (int i = 0; i < handleIcons.size(); i++) {
            ImageView iv = handleIcons.get(i);
            iv.setImageResource(iconResIds[i]);
            iv.setOnClickListener(this);
        }

        overlays = new ArrayList<>();

        pageViews = new ArrayList<>(4);
        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);
        pageViews.add(page4);

        // The pager shows the four pages, and page changes reach onPageSelected to update the
        // dots.
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
        vpHandle.setAdapter(adapter);
        vpHandle.addOnPageChangeListener(this);

        // The dots are in the same order as the pages, so onPageSelected can highlight the dot at
        // the page position.
        pointViews = new ArrayList<>(4);
        pointViews.add(vPointOne);
        pointViews.add(vPointTwo);
        pointViews.add(vPointThree);
        pointViews.add(vPointFour);

    }

    /**
     * 显示pop，在anchorView左边且与状态栏平齐
     */
    public final void showPopup() {
        // The popup is shown only after setAnchor has stored an anchor; anchorLocation is always
        // allocated.
        if (anchorLocation != null && anchorView != null) {
            popupWindow = new PopupWindow(
                    contentView,
                    DisplayUtils.dpToPx(context, 275.0F),
                    (int) context.getResources().getDimension(R.dimen.fragment_route_title_height));
            // Measuring with UNSPECIFIED gives the content's natural width before it is shown,
            // which the x offset below needs.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.setAnimationStyle(R.style.pop_handle_animation_style);
            // x puts the content's right edge 10dp left of the anchor's left edge. For example,
            // with anchor x 1000px, a measured width of 700px and 10dp as 30px, x is 1000 - 700 -
            // 30 = 270. y is the status bar height.
            popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP,
                    anchorLocation[0]
                            - contentView.getMeasuredWidth()
                            - DisplayUtils.dpToPx(context, 10.0F),
                    DisplayUtils.getStatusBarHeight(context));
        }
    }

    /**
     * 设置anchorView位置
     */
    public final void setAnchor(ImageView anchor) {
        // A null anchor is ignored and the previous anchor is kept. The screen position is a
        // snapshot taken at this call, so call it again if the anchor moves.
        if (anchor != null) {
            anchorView = anchor;
            anchorView.getLocationOnScreen(anchorLocation);
        }
    }

    /**
     * 在指定位置添加绘制点
     */
    public final void updateOverlayPosition(LatLng latLng) {
        // Map points are dropped unless a tool is active.
        if (!drawing) {
            return;
        }

        if (currentOverlay != null) {
            // The current tool settings are pushed before each addMarkerAt, so a point uses the
            // values in effect when it is added.
            currentOverlay.setType(selectedIndex);
            currentOverlay.setColor(strokeColor);
            currentOverlay.setHandleSize(strokeWidth);
            currentOverlay.setStyle(styleType);
            // Front-line overlays get the curve flag and handleIconRes, single-marker overlays get
            // handleIconRes as their icon, and other overlay types get neither.
            if (currentOverlay instanceof FrontLineDrawer) {
                currentOverlay.setEnabled(curved);
                currentOverlay.setSelectedIndex(handleIconRes);
            } else if (currentOverlay instanceof SingleMarkerOverlay) {
                currentOverlay.setIconResource(handleIconRes);
            }
            currentOverlay.addMarkerAt(latLng);
        }
    }

    /**
     * 移除空overlay
     */
    public final void removeEmptyOverlay(Marker handle) {
        // Every stored overlay is checked, not just the first match. An overlay that took the
        // handle and now has no handles is dropped through the iterator, which permits removal
        // during the loop; null entries are skipped.
        if (overlays != null) {
            Iterator<MarkerOverlay> it = overlays.iterator();
            MarkerOverlay o;
            while (it.hasNext()) {
                o = it.next();
                if (o != null) {
                    if (o.removeHandle(handle)) {
                        if (o.getHandleCount() == 0) {
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 移除指定overlay
     */
    public final void removeDeletedOverlay(Marker marker) {
        // Same walk as removeEmptyOverlay, but using tryRemoveMarker and getMarkerCount: an
        // overlay whose last marker was removed leaves the list.
        if (overlays != null) {
            Iterator<MarkerOverlay> it = overlays.iterator();
            MarkerOverlay o;
            while (it.hasNext()) {
                o = it.next();
                if (o != null) {
                    if (o.tryRemoveMarker(marker)) {
                        if (o.getMarkerCount() == 0) {
                            it.remove();
                        }
                    }
                }
            }
        }

    }

    /**
     * 保存当前overlay，准备新绘制
     */
    public final void commitOverlay() {
        // Stores the shape in progress and starts a new one of the same styleType. drawing stays
        // true, so the next map point begins a separate shape. With no current overlay, only the
        // new one is created.
        if (currentOverlay != null) {
            currentOverlay.hide();
        }
        if (currentOverlay != null) {
            overlays.add(currentOverlay);
        }
        createOverlay();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case sets a tool's parameters and index, and fields a case does not assign keep
            // the previous tool's values. For example, after the slot line, rain keeps strokeWidth
            // 10 and the slot line's colour.
            case R.id.iv_drawer_cold_front:
                handleIconRes = R.drawable.handle_cold_front;
                styleType = 1;
                curved = true;
                strokeWidth = 40;
                selectedIndex = 0;
                break;
            case R.id.iv_drawer_warm_front:
                handleIconRes = R.drawable.handle_warm_front;
                styleType = 1;
                curved = true;
                strokeWidth = 40;
                selectedIndex = 1;
                break;
            case R.id.iv_drawer_quasi_staionary_front:
                handleIconRes = R.drawable.handle_quasi_stationary_front;
                styleType = 1;
                curved = true;
                strokeWidth = 40;
                selectedIndex = 2;
                break;
            case R.id.iv_drawer_rain:
                handleIconRes = R.drawable.handle_rain;
                styleType = 5;
                selectedIndex = 3;
                break;
            case R.id.iv_drawer_snow:
                handleIconRes = R.drawable.handle_snow;
                styleType = 5;
                selectedIndex = 4;
                break;
            case R.id.iv_drawer_sun:
                handleIconRes = R.drawable.handle_sun;
                styleType = 5;
                selectedIndex = 5;
                break;
            case R.id.iv_drawer_cloud:
                handleIconRes = R.drawable.handle_cloud;
                styleType = 5;
                selectedIndex = 6;
                break;
            case R.id.iv_drawer_overcast:
                handleIconRes = R.drawable.handle_overcast;
                styleType = 5;
                selectedIndex = 7;
                break;
            case R.id.iv_drawer_fog:
                handleIconRes = R.drawable.handle_fog;
                styleType = 5;
                selectedIndex = 8;
                break;
            case R.id.iv_drawer_ws:
                handleIconRes = R.drawable.handle_ws;
                styleType = 5;
                selectedIndex = 9;
                break;
            case R.id.iv_drawer_thunderstorm:
                handleIconRes = R.drawable.handle_thunderstorm;
                styleType = 5;
                selectedIndex = 10;
                break;
            case R.id.iv_drawer_haze:
                handleIconRes = R.drawable.handle_haze;
                styleType = 5;
                selectedIndex = 11;
                break;
            case R.id.iv_drawer_high:
                handleIconRes = R.drawable.handle_high;
                styleType = 5;
                selectedIndex = 12;
                break;
            case R.id.iv_drawer_low:
                handleIconRes = R.drawable.handle_low;
                styleType = 5;
                selectedIndex = 13;
                break;
            // Text sets no handleIconRes, so the last symbol icon stays in that field.
            case R.id.iv_drawer_text:
                styleType = 6;
                selectedIndex = 14;
                break;
            case R.id.iv_drawer_slot_line:
                styleType = 1;
                curved = false;
                strokeColor = -7060991;
                strokeWidth = 10;
                selectedIndex = 15;
                break;
            case R.id.iv_drawer_free_curve:
                styleType = 1;
                curved = false;
                strokeColor = -12105396;
                strokeWidth = 6;
                selectedIndex = 16;
                break;
            case R.id.iv_drawer_jet:
                styleType = 7;
                strokeColor = -4737097;
                strokeWidth = 20;
                selectedIndex = 17;
                break;
            case R.id.iv_drawer_change_arrow:
                styleType = 7;
                strokeColor = -4737097;
                strokeWidth = 20;
                selectedIndex = 18;
                break;
            case R.id.iv_drawer_thin_arrow:
                styleType = 7;
                strokeColor = Color.BLACK;
                strokeWidth = 6;
                selectedIndex = 19;
                break;
            // An unknown view id leaves selectedIndex unchanged, so the toggle below acts on the
            // previously selected tool.
            default:
                break;
        }

        // A flag other than 0 means the tapped tool is inactive, so this branch activates it.
        // Example: cold front is active (flag 0 at index 0) and rain is tapped; the search finds
        // index 0, restores its icon, sets its flag to 1 and stores its overlay. Rain's icon is
        // then filled, a style-5 overlay is made, and the final toggle sets flag 3 to 0.
        if (visibleFlags[selectedIndex] != 0) {
            int index = -1;
            for (int i = 0; i < visibleFlags.length; i++) {
                if (i != selectedIndex && visibleFlags[i] == 0) {
                    index = i;
                    break;
                }
            }
            // The other tool's icon and flag are reset only when there is an overlay to store.
            if (index != -1 && currentOverlay != null) {
                handleIcons.get(index).setImageResource(iconResIds[index]);
                visibleFlags[index] = 1;
                overlays.add(currentOverlay);
                currentOverlay.hide();
            }
            // Leaves alterLayer's edit mode before the new tool starts drawing.
            resetOverlays();
            handleIcons.get(selectedIndex).setImageResource(fillIconResIds[selectedIndex]);
            drawing = true;
            // createOverlay replaces currentOverlay, so the earlier overlay must already be in
            // overlays.
            createOverlay();
            // Shows a hint toast for the tool; for the line-type tools the hint asks for at least
            // two points and a long press to finish.
            switch (selectedIndex) {
                case 0:
                    ToastUtils.showToast(context, "点击地图绘制冷锋（至少两点），长按完成绘制");
                    break;
                case 1:
                    ToastUtils.showToast(context, "点击地图绘制暖锋（至少两点），长按完成绘制");
                    break;
                case 2:
                    ToastUtils.showToast(context, "点击地图绘制准静止锋（至少两点），长按完成绘制");
                    break;
                case 3:
                    ToastUtils.showToast(context, "点击地图绘制雨符号");
                    break;
                case 4:
                    ToastUtils.showToast(context, "点击地图绘制雪符号");
                    break;
                case 5:
                    ToastUtils.showToast(context, "点击地图绘制晴符号");
                    break;
                case 6:
                    ToastUtils.showToast(context, "点击地图绘制多云符号");
                    break;
                case 7:
                    ToastUtils.showToast(context, "点击地图绘制阴符号");
                    break;
                case 8:
                    ToastUtils.showToast(context, "点击地图绘制雾符号");
                    break;
                case 9:
                    ToastUtils.showToast(context, "点击地图绘制大风符号");
                    break;
                case 10:
                    ToastUtils.showToast(context, "点击地图绘制雷暴符号");
                    break;
                case 11:
                    ToastUtils.showToast(context, "点击地图绘制霾符号");
                    break;
                case 12:
                    ToastUtils.showToast(context, "点击地图绘制高中心符号");
                    break;
                case 13:
                    ToastUtils.showToast(context, "点击地图绘制低中心符号");
                    break;
                case 14:
                    ToastUtils.showToast(context, "点击地图绘制文字");
                    break;
                case 15:
                    ToastUtils.showToast(context, "点击地图绘制槽线（至少两点），长按完成绘制");
                    break;
                case 16:
                    ToastUtils.showToast(context, "点击地图绘制自由曲线（至少两点），长按完成绘制");
                    break;
                case 17:
                    ToastUtils.showToast(context, "点击地图绘制急流（至少两点），长按完成绘制");
                    break;
                case 18:
                    ToastUtils.showToast(context, "点击地图绘制准渐变箭头（至少两点），长按完成绘制");
                    break;
                case 19:
                    ToastUtils.showToast(context, "点击地图绘制细箭头（至少两点），长按完成绘制");
                    break;
                default:
                    break;
            }
        } else if (currentOverlay != null) {
            handleIcons.get(selectedIndex).setImageResource(iconResIds[selectedIndex]);
            overlays.add(currentOverlay);
            currentOverlay.hide();
            drawing = false;
            currentOverlay = null;
        }

        // The flag is flipped last because both branches above read its old value; activation
        // leaves it at 0 and deactivation at 1.
        visibleFlags[selectedIndex] = visibleFlags[selectedIndex] == 0 ? 1 : 0;

    }

    /**
     * These two callbacks are required by ViewPager.OnPageChangeListener; scroll progress is not
     * used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected page's dot is filled and the rest are outlined.
        if (pointViews != null) {
            for (int i = 0; i < pointViews.size(); i++) {
                View v = pointViews.get(i);
                if (i == position) {
                    v.setBackgroundResource(R.drawable.fill_circle);
                } else {
                    v.setBackgroundResource(R.drawable.stroke_circle_city);
                }
            }
        }

    }
}
