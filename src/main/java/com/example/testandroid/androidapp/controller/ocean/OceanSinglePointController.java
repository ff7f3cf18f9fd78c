/*
 * Places one draggable marker on an AMap map, fetches ocean point data for the marker's position
 * and the overlay's start time, and shows wind and time in the marker's info window. onPosition
 * creates or moves the marker and, once a start time exists, calls updateData. updateData first
 * looks in an ACache keyed by the request URL and otherwise POSTs the coordinates and time parts.
 * handlePointDataResponse stores the parsed result in the shared singlePointData field and shows
 * the info window, whose content createInfoWindow builds from that field. The info window's edit
 * icon opens a coordinate dialog whose views are created once and kept in package-level fields;
 * release nulls the map, so it has to be the last call.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.OceanSinglePointAndStatisticalActivity;
import com.example.testandroid.androidapp.http.AppConfig;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.parser.DataParser;
import com.example.testandroid.androidapp.model.OceanSinglePointData;
import com.example.testandroid.androidapp.utils.AtmosphereCalc;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.NumberChecker;
import com.example.testandroid.androidapp.utils.NumberFormats;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.utils.WindUtils;

import org.json.JSONObject;

public final class OceanSinglePointController extends BaseOverlay {

    private Marker marker;

    /**
     * Fallback position used by onPosition when it receives null; it lies outside every rectangle
     * in the land tables, so once data is loaded a click on a marker there opens the detail
     * screen.
     */
    private LatLng defaultLatLng = new LatLng(35, 123);

    private String baseUrl;
    private String requestUrl;
    private ImageView editIcon;
    private TextView timeText;
    private ImageView windDirectionIcon;
    private TextView latLngText;
    private TextView windSpeedText;
    private View infoWindowView;
    private String day;
    private String month;
    private String year;
    private String hour;
    /**
     * Package-private so the static helpers can set it; null means no usable data, which
     * createInfoWindow shows as placeholders and onMarkerClicked treats like land.
     */
    OceanSinglePointData singlePointData;
    /**
     * Read once when the controller is built; it picks the local or wavewatch endpoint in
     * updateData and how createInfoWindow derives wind from the response.
     */
    private boolean useLocalSource = AppConfig.updateEnabled;


    /**
     * The marker does not exist until the first onPosition call, so getMarker returns null and
     * showInfoWindow does nothing before then.
     */
    public OceanSinglePointController(Context context, AMap map) {
        super(context, map, null);
    }

    /**
     * Four parallel tables: entry i of each gives the south, north, west and east bounds of one
     * rectangle. isInLandBox loops over the length of LAND_LAT_MIN, so all four must keep the same
     * count, currently 23. Entry 8 covers latitudes -90 to -80 across all longitudes.
     */
    private static final double LAND_LAT_MIN[] = {62, 55, 35, 40, 51, -15, -20, -34, -90, 69, 48, 26, 42, 24, 64, -30, -7, -19, 29.6 ,32.5,33.6,10.3,9.2};
    private static final double LAND_LAT_MAX[] = {68, 67, 55, 50, 58, 5, -9, -15, -80, 82, 63, 66, 70, 42, 68, -20, 30, -7, 32.4,33.6,34.4,11.7,10.3};
    private static final double LAND_LNG_MIN[] = {-160, -130, -120, -85, -75, -75, -55, -70, -180, -50, 30, 65, 110, 110, 130, 120, 14, 15, 118,119,118.8,104.8,104.8};
    private static final double LAND_LNG_MAX[] = {-130, -95, -85, -75, -65, -55, -40, -55, 180, -30, 65, 110, 130, 117, 170, 145, 30, 36, 121.5,120.5,120.2,106.8,106.2};

    /**
     * 显示手动输入坐标的对话框，并清空输入框
     */
    static void showLatLngDialog(OceanSinglePointController controller) {
        // The dialog view and its six inputs are inflated and bound on the first call only, then
        // reused on later calls.
        if (controller.latLngDialogView == null) {
            controller.latLngDialogView = View.inflate(controller.context, R.layout.oncean_single_point_diolg, null);
            controller.refreshDataButton = (TextView) controller.latLngDialogView.findViewById(R.id.tv_confirm);
            controller.latDegreeInput = (EditText) controller.latLngDialogView.findViewById(R.id.et_route_lat_degree);
            controller.latMinuteInput = (EditText) controller.latLngDialogView.findViewById(R.id.et_route_lat_minute);
            controller.latSecondInput = (EditText) controller.latLngDialogView.findViewById(R.id.et_route_lat_second);
            controller.lngDegreeInput = (EditText) controller.latLngDialogView.findViewById(R.id.et_route_lng_degree);
            controller.lngMinuteInput = (EditText) controller.latLngDialogView.findViewById(R.id.et_route_lng_minute);
            controller.lngSecondInput = (EditText) controller.latLngDialogView.findViewById(R.id.et_route_lng_second);
        }
        // Clearing on every call means each opening starts with empty fields rather than the last
        // typed coordinates.
        controller.latDegreeInput.setText("");
        controller.latMinuteInput.setText("");
        controller.latSecondInput.setText("");
        controller.lngDegreeInput.setText("");
        controller.lngMinuteInput.setText("");
        controller.lngSecondInput.setText("");
        // The dialog is built on first use, and its width is set once builder.show() has created
        // the window; for example, a 1080 px wide screen gives an 864 px dialog.
        if (controller.latLngDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(controller.context);
            builder.setView(controller.latLngDialogView);
            controller.latLngDialog = builder.show();
            // 对话框宽度为屏幕宽度的 80%
            WindowManager.LayoutParams attributes = controller.latLngDialog.getWindow().getAttributes();
            attributes.width = (int) (DisplayUtils.getDisplayMetrics(controller.context).widthPixels * 0.8);
            controller.latLngDialog.getWindow().setAttributes(attributes);
        } else {
            controller.latLngDialog.show();
        }
        controller.latLngDialog.setCanceledOnTouchOutside(true);
        // A new CoordinateSubmitListener is attached on each call and replaces the previous one,
        // so the button always acts for this controller.
        controller.refreshDataButton.setOnClickListener(new CoordinateSubmitListener(controller));
    }

    /**
     * 解析单点数据的返回结果并刷新显示
     */
    static void handlePointDataResponse(OceanSinglePointController controller, String response) {
        try {
            // A null or empty response skips parsing and keeps the previous singlePointData, but
            // still reaches hide and showInfoWindow below.
            if (response != null && response.length() > 0) {
                JSONObject object = new JSONObject(response);
                // Status 301 carries a message for the user and clears any old data, so the info
                // window falls back to placeholders.
                if (object.getInt("status_code") == 301) {
                    String message = object.getString("status_msg");
                    if (message != null) {
                        ToastUtils.showToast(controller.context, message);
                        controller.singlePointData = null;
                    }
                } else {
                    // Any other status is parsed into the model, and only a model with status_code
                    // 0 counts as valid. Otherwise the "no data" toast appears, but only when the
                    // overlay is not visible, and the frame is collapsed.
                    controller.singlePointData = DataParser.fromJson2(OceanSinglePointData.class, response);
                    if (controller.singlePointData != null && controller.singlePointData.status_code == 0) {
                        controller.hide();
                    } else {
                        if (!controller.visible) {
                            ToastUtils.showToast(controller.context, controller.context.getString(R.string.nodata));
                        }
                        if (controller.frame != null) {
                            controller.frame.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Runs after every successful parse and after empty input, so the info window is shown
            // for whatever singlePointData now holds. A JSON error, such as a missing status_code,
            // jumps to the catch and skips both calls.
            controller.hide();
            controller.showInfoWindow();
        } catch (Exception e) {
            // 解析失败时忽略
        }
    }

    /**
     * 判断给定的经纬度点是否在陆地区域内
     *
     * @param lat 纬度
     * @param lng 经度
     * @return boolean 如果在陆地区域内返回true，否则返回false
     */
    public static boolean isInLandBox(double lat, double lng) {
        // Boxes are checked in table order and the loop stops at the first match; bounds are
        // inclusive, so a point on an edge counts as land. For example, lat 30, lng 120 fails
        // entries 11 and 13 on longitude but matches entry 18 (29.6–32.4, 118–121.5).
        boolean result = false;

        for (int i = 0; i < LAND_LAT_MIN.length; i++) {
            if (lat >= LAND_LAT_MIN[i] && lat <= LAND_LAT_MAX[i] &&
                    lng >= LAND_LNG_MIN[i] && lng <= LAND_LNG_MAX[i]) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * 在地图上显示标记物，如果标记物尚未创建，则创建它
     *
     * @param position 标记物的位置，以经纬度坐标表示
     */
    private void showMarker(LatLng position) {
        // A null position is ignored and leaves any existing marker where it was.
        if (position != null) {
            // The first call creates the marker and later calls only move it, so a controller
            // holds at most one marker.
            if (marker == null) {
                // 加载标记物图标并缩放
                Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.loaction);
                // Integer division shrinks each side to a quarter, e.g. a 200×160 icon becomes
                // 50×40; the centre anchor puts the icon's middle on the coordinate.
                int width = originalBitmap.getWidth() / 4; // 缩小为原始大小的 1/4
                int height = originalBitmap.getHeight() / 4; // 缩小为原始大小的 1/4
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);

                // 创建标记物并配置其属性
                marker = map.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap)) // 设置标记物图标
                        .position(position) // 设置标记物的位置
                        .anchor(0.5f, 0.5f) // 设置标记物的锚点
                        .draggable(true)); // 设置标记物为可拖动状态
            } else {
                // 更新已有标记物的位置
                marker.setPosition(position);
            }
        }
    }

    /**
     * 更新数据Marker的数据显示
     *
     * 该方法负责在用户交互或数据变化时更新界面显示
     * 主要功能包括：确保窗口可见性、验证数据完整性、构建请求URL、
     * 检查缓存数据以及发起网络请求获取新数据
     */
    public final void updateData() {
        // 如果当前窗口不可见，将其设置为临时显示
        if (!visible) {
            // Data is requested even while the overlay is hidden; in that case it is shown
            // temporarily first.
            showTemporarily();
        }

        // 验证起始点是否已设置
        if (startPoint == null)
            new IllegalArgumentException("no time to display data");

        // 验证索引是否有效
        if (index == -1)
            new IllegalArgumentException("no id to display data");

        // 验证标记是否存在
        if (marker == null)
            new IllegalArgumentException("no marker to display data");

        // 从startPoint中提取年、月、日、时信息
        this.year = startPoint.toString("yyyy");
        // The four time parts are taken from startPoint with date patterns and sent as separate
        // parameters.
        this.month = startPoint.toString("MM");
        this.day = startPoint.toString("dd");
        this.hour = startPoint.toString("HH");

        // 根据useLocalSource标志构建不同的请求URL
        if (useLocalSource) {
            // requestUrl serves only as the cache key and in the log; the network call below sends
            // the same values as POST parameters to baseUrl. Because the key contains position and
            // hour, each point and hour is cached separately.
            requestUrl = "http://ocean.provider.example/local/pointdata/?lat=" + marker.getPosition().latitude
                    + "&lng=" + marker.getPosition().longitude
                    + "&year=" + year
                    + "&month=" + month
                    + "&day=" + day
                    + "&hour=" + hour;
            baseUrl = "http://ocean.provider.example/local/pointdata/";
        } else {
            requestUrl = "http://ocean.provider.example/wavewatch/pointdata?lat=" + marker.getPosition().latitude
                    + "&lng=" + marker.getPosition().longitude
                    + "&year=" + year
                    + "&month=" + month
                    + "&day=" + day
                    +"&hour=" +hour;
            baseUrl = "http://ocean.provider.example/wavewatch/pointdata";
        }
        Log.e("OceanSinglePoint", "updateData: "+requestUrl );
        // 尝试从缓存中获取数据
        singlePointData = (OceanSinglePointData) org.afinal.simplecache.ACache.get(context).getAsObject(requestUrl);

        // 根据缓存数据是否存在决定是使用缓存还是发起网络请求
        if (singlePointData != null) {
            // 使用缓存数据显示信息窗口
            showInfoWindow();
        } else {
            // 构建并执行网络请求以获取最新数据
            RequestBuilder.create(context)
                    .setPath(baseUrl)
                    .addParam("lat", marker.getPosition().latitude)
                    .addParam("lng", marker.getPosition().longitude)
                    .addParam("year", year)
                    .addParam("month", month)
                    .addParam("day", day)
                    .addParam("hour", hour)
                    .post()
                    .execute(new PointDataCallback(this));
        }
    }

    @Override
    public final void onPosition(LatLng point) {
        // Without a position the marker goes to the default point and the camera follows; a
        // supplied point moves only the marker and leaves the camera where it is.
        if (point == null) {
            showMarker(defaultLatLng);
            map.moveCamera(CameraUpdateFactory.changeLatLng(defaultLatLng));
        } else {
            showMarker(point);
        }
        // Data is fetched only once a start time is set; before that the marker is placed but no
        // request is made.
        if (startPoint != null) {
            updateData();
        }
    }

    public final View createInfoWindow(Marker marker) {
        // The view and its child references are inflated once and refilled on each call, so every
        // info window reuses one view instance.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(context).inflate(R.layout.ocean_single_point_infow, null);
            timeText = (TextView) infoWindowView.findViewById(R.id.tv_time);
            windDirectionIcon = (ImageView) infoWindowView.findViewById(R.id.iv_wd);
            latLngText = (TextView) infoWindowView.findViewById(R.id.tv_latlng);
            windSpeedText = (TextView) infoWindowView.findViewById(R.id.tv_ws);
            editIcon = (ImageView) infoWindowView.findViewById(R.id.iv_edit);
        }

        if (singlePointData != null && singlePointData.data != null) {
            OceanSinglePointData.DataBean data = singlePointData.data;
            String dataOneWd;
            String dataOneWs;
            // The local source supplies two numbers at positions 8 and 9 of getOne(), which
            // AtmosphereCalc turns into a direction and a magnitude; the other source returns
            // direction and speed directly. Both paths produce strings, so one numeric check
            // covers either.
            if (useLocalSource) {
                double ws = (Double) data.getOne().get(8);
                double wd = (Double) data.getOne().get(9);
                dataOneWd = "" + AtmosphereCalc.computeWindDirection(ws, wd);
                dataOneWs = "" + AtmosphereCalc.computeVectorMagnitude(ws, wd);
            } else {
                dataOneWd = "" + data.getWD();
                dataOneWs = "" + data.getWS();
            }

            if (NumberChecker.isNumeric(dataOneWd)) {
                float wd = Float.parseFloat(dataOneWd);
                // -99999 marks a missing value: the arrow is hidden instead of rotated, and a
                // speed of -99999 shows the "-- --米/秒" placeholder.
                if (wd != -99999) {
                    windDirectionIcon.setVisibility(View.VISIBLE);
                    windDirectionIcon.setRotation(wd);
                } else {
                    windDirectionIcon.setVisibility(View.INVISIBLE);
                }

                if (NumberChecker.isNumeric(dataOneWs) && Float.parseFloat(dataOneWs) != -99999) {
                    windSpeedText.setText(WindUtils.getWindLevelName(wd % 360) + "  " + NumberFormats.formatOneDecimalString(dataOneWs) + "米/秒");
                } else {
                    windSpeedText.setText("-- --米/秒");
                }
            } else {
                // When the direction is not a number, the speed placeholder is shown as well, even
                // if the speed itself is valid.
                windSpeedText.setText("-- --米/秒");
                windDirectionIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            windSpeedText.setText("-- --米/秒");
            windDirectionIcon.setVisibility(View.INVISIBLE);
        }

        // The time string needs at least 16 characters. The first 12 are read as yyyyMMddHHmm,
        // character 12 is skipped, and the rest is an hour offset added to that base. For example,
        // a base hour of 18 with suffix "012" displays hour 06 of the following day.
        if (singlePointData != null && singlePointData.time != null && singlePointData.time.length() >= 16) {
            String dateString = singlePointData.time.substring(0, 12);
            int hours = Integer.parseInt(singlePointData.time.substring(13));
            org.joda.time.DateTime dateTime = org.joda.time.DateTime.parse(dateString, org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm")).plusHours(hours);
            timeText.setText(dateTime.toString("MM") + "月" + dateTime.toString("dd") + "日" + dateTime.toString("HH") + "时");
        } else {
            timeText.setText("--月--日--时");
        }

        // The coordinate line is formatted by CoordinateFormat from the marker's current position.
        if (marker != null) {
            String latLongText = CoordinateFormat.formatCoordinates(marker.getPosition().latitude, marker.getPosition().longitude);
            latLngText.setText(latLongText);
        }

        // The listener is reattached on each build, so the edit icon always opens this
        // controller's dialog.
        editIcon.setOnClickListener(new LatLngDialogClickListener(this));

        return infoWindowView;
    }

    public final void showInfoWindow() {
        // Does nothing before the marker exists or after release.
        if (marker != null) {
            marker.showInfoWindow();
        }
    }


    public final void release() {
        // Removes the marker from the map before dropping the reference. With map set to null, a
        // later onPosition would fail when showMarker tries to add a new marker, so the controller
        // cannot be reused after this call.
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        map = null;
    }

    public final void onMarkerClicked(Marker marker) {
        // Clicks on other markers are ignored. A point inside a land rectangle, or any point
        // without loaded data, gets the land toast instead of the detail screen.
        if (marker.equals(this.marker)) {
            if (isInLandBox(marker.getPosition().latitude, marker.getPosition().longitude) || singlePointData == null){
                ToastUtils.showToast(context, "该地区是陆地");
            }else {
                // The extra named "lng" carries the latitude and "long" carries the longitude; the
                // receiving activity has to read them under these keys.
                Intent intent = new Intent(context, OceanSinglePointAndStatisticalActivity.class);
                intent.putExtra("lng", this.marker.getPosition().latitude);
                intent.putExtra("long", this.marker.getPosition().longitude);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns null before the first onPosition and after release.
     */
    public final Marker getMarker() {
        return marker;
    }

    public int dataTypeA, dataTypeB, dataTypeC, dataTypeD;

    public String labelZ = "";
    public String labelA = "";
    public String labelB = "";
    public String labelC = "";
    public String labelD = "";

    public String labelE = "";
    public String labelF = "";
    public String labelG = "";

    // 编辑坐标的界面
    AlertDialog latLngDialog;
    //自定义Dialog布局view
    View latLngDialogView;
    // 手动输入坐标的文本框
    EditText latDegreeInput;
    EditText latMinuteInput;
    EditText lngDegreeInput;
    EditText latSecondInput;
    EditText lngMinuteInput;
    EditText lngSecondInput;

    // 坐标输入框的确认按钮
    TextView refreshDataButton;
    // Texts read from the coordinate inputs, parsed minutes and seconds, and the decimal result
    String latDegreeText, latMinuteText, latSecondText, lngDegreeText, lngMinuteText, lngSecondText;
    int latMinute, latSecond, lngMinute, lngSecond;
    String latitudeText, longitudeText;
}
