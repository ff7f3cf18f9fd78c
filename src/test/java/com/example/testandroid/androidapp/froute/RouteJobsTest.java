/*
 * Runs longer aviation-tab flows through the route search screens and map panels: flight, city,
 * point, region and lat/lng searches, the route cross-section tabs, typhoon and volcanic ash
 * layers, and the airport search. Static helpers click, find, text and type drive any screen or
 * view, and back checks that a finished child hands control back to its opener. Map checks draw
 * the map into a bitmap, then either count exact colours or test a translucent fill against the
 * colour at the top-left pixel. levels and area build JSON fragments for the canned answers.
 */
package com.example.testandroid.androidapp.froute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.AppHost;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.isolineOrAreaView.MultiPointCrossSectionSpaceView;
import com.example.testandroid.androidapp.isolineOrAreaView.RouteCrossSectionView;
import com.example.testandroid.androidapp.view.StrongConvectionView;

import java.util.*;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Aviation tab: route search, point tabs, route cross-section, typhoons, volcanic ash, airport search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteJobsTest extends AviationTabFixture {
    /**
     * A two-point named route; each point's coordinates appear later in the pointsdata query.
     */
    static final String ROUTE = "{\"status_code\":0,\"data\":[{\"name\":\"ZBAA\",\"lat\":40.07,\"lng\":116.6},{\"name\":\"ZSSS\",\"lat\":31.2,\"lng\":121.3}]}";
    /**
     * Two profile columns built by levels, with surface temperatures 20 and 15.
     */
    static final String SPACE = "{\"status_code\":0,\"time\":\"202401150000_006\",\"data\":{\"latlngs\":[\"30,110\",\"35,115\"],"
            + "\"profiledatas\":[" + levels(20) + "," + levels(15) + "]}}";

    /**
     * Clicks a view, runs the given screen, and returns the screen now in front.
     */
    static Activity click(Activity screen, View view, int ms) {
        view.performClick();
        return AppHost.run(screen, ms);
    }

    /**
     * Accepts an Activity or a View; anything else fails the cast.
     */
    static <T extends View> T find(Object screen, int id) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    static void type(Object screen, int id, String s) {
        ((EditText) find(screen, id)).setText(s);
    }

    /** A finished screen closes: the host takes the person back to its opener, with its result. */
    static void back(Activity child, Activity parent) {
        // The child must already be finishing; running it for 100 ms must then bring back exactly
        // the parent.
        assertTrue(child.isFinishing());
        assertSame(parent, AppHost.run(child, 100));
    }

    /**
     * Fragment i of the search screen; tests use 0 for named route points, 1 for region points and
     * 2 for lat/lng points.
     */
    static View page(Activity search, int i) {
        return ((FragmentActivity) search).getSupportFragmentManager().getFragments().get(i).getView();
    }

    /**
     * Draws the map at full size; callers need it laid out.
     */
    Bitmap drawMap() {
        Bitmap b = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(b));
        return b;
    }

    /**
     * Counts every pixel equal to the colour exactly, without sampling.
     */
    int pixels(int color) {
        Bitmap b = drawMap();
        int[] all = new int[b.getWidth() * b.getHeight()];
        b.getPixels(all, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return (int) Arrays.stream(all).filter(c -> c == color).count();
    }

    /** Whether the map at (lat, lng) shows this colour laid over the bare map. */
    boolean filled(double lat, double lng, int fill) {
        // The top-left pixel stands in for the bare map, so that corner must stay uncovered.
        Bitmap b = drawMap();
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        // getPixel throws if the point lies off the map's bitmap.
        int c = b.getPixel(p.x, p.y), bg = b.getPixel(0, 0);
        // Expected per channel: fill*a + bg*(1-a); e.g. 0x33FFFF00 gives a = 0.2, so red over bg
        // 0x80 is 255*0.2 + 128*0.8 ≈ 153.
        float a = Color.alpha(fill) / 255f;
        // k = 0, 8, 16 checks blue, green and red; alpha is not compared, and a difference of 3 or
        // more fails.
        for (int k = 0; k < 24; k += 8) if (Math.abs((c >> k & 255) - ((fill >> k & 255) * a + (bg >> k & 255) * (1 - a))) >= 3) return false;
        return true;
    }

    /**
     * Ten levels from 1000 down by 80 to 280; HH rises 10..910, TT falls from tt by 6 (20 gives
     * 20..-34), RH 80..35, UU 5..14. substring(1) drops the leading comma.
     */
    static String levels(int tt) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 10; i++) s.append(String.format(",\"%d\":{\"HH\":%d,\"TT\":%d,\"RH\":%d,\"UU\":%d,\"VV\":2}", 1000 - 80 * i, 10 + 100 * i, tt - 6 * i, 80 - 5 * i, 5 + i));
        return "{\"GFS\":{" + s.substring(1) + "}}";
    }

    /**
     * Corners in the order SW, SE, NE, NW, each as a lat/lng object.
     */
    static String area(double s, double n, double w, double e) {
        return String.format("{\"points\":[{\"lat\":%s,\"lng\":%s},{\"lat\":%s,\"lng\":%s},{\"lat\":%s,\"lng\":%s},{\"lat\":%s,\"lng\":%s}]}", s, w, s, e, n, e, n, w);
    }

    @Test
    public void routeByCitiesPicksAFlightAndKeepsTheHistory() {
        // Two flight names; the list pick below takes the second.
        answers.put("/airline/airlinelistfromdeptarr", "{\"status_code\":0,\"data\":[\"ZBAAZSSS001\",\"ZBAAZSSS002\"]}");
        answers.put("/airline/airlinefromname", ROUTE);
        Activity search = tap(R.id.ll_route, 300);
        // The landing-point option shows the city fields and the history list.
        search.findViewById(R.id.rb_landing_point).performClick();
        Activity cities = click(search, search.findViewById(R.id.endcityediit), 300);
        type(cities, R.id.select_city_et, "Guangzhou");
        ((ListView) find(cities, R.id.select_city_list)).performItemClick(null, 1, 1);
        back(cities, search);
        // The search lists flights between the two airports after the request returns.
        Activity list = click(search, search.findViewById(R.id.routesearch_button), 1500);
        // Both airports go as form fields, arrival ZGGG before departure ZBAA.
        assertEquals(1, askedCount("airlinelistfromdeptarr HTTP/1.1 arr=ZGGG&dept=ZBAA"));
        assertEquals("北京-广州白云", text(list, R.id.serchcity));
        ((ListView) find(list, R.id.list)).performItemClick(null, 1, 1);
        back(list, search);
        back(search, activity);
        AppHost.run(activity, 2000);
        assertEquals("北京-广州白云", text(root, R.id.routeresult));
        // The picked flight ZBAAZSSS002 is looked up by name exactly once.
        assertEquals(1, askedCount("airlinefromname?name=ZBAAZSSS002"));
        assertEquals(1, askedCount("gfs/pointsdata?lat=40.07,31.2&lng=116.6,121.3"));

        Activity again = tap(R.id.ll_route, 300); // the pair is kept until cleared
        again.findViewById(R.id.rb_landing_point).performClick();
        // The searched pair is kept as one history entry.
        assertEquals(1, ((ListView) find(again, R.id.lv_history)).getAdapter().getCount());
        click(again, again.findViewById(R.id.tv_clear_history), 100);
        // Clearing asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        again.findViewById(R.id.rb_flight).performClick();
        // Switching away and back reloads the history, which is now empty and hidden.
        again.findViewById(R.id.rb_landing_point).performClick();
        assertEquals(View.GONE, find(again, R.id.lv_history).getVisibility());
    }

    @Test
    public void onePickedRoutePointGetsItsForecast() {
        // One waypoint, so the search list has a single row.
        answers.put("/airport/waypointfromname", "{\"status_code\":0,\"data\":[{\"name\":\"BAVOK\",\"routeident\":\"A461\",\"lat\":35.5,\"lng\":118.25}]}");
        Activity search = tap(R.id.ll_route, 300);
        View tab = page(search, 0);
        Activity edit = click(search, tab.findViewById(R.id.et_route_point), 300);
        type(edit, R.id.search_cityInput, "BA");
        AppHost.run(edit, 1500);
        ((ListView) find(edit, R.id.slideCutListView)).performItemClick(null, 0, 0);
        back(edit, search);
        tab.findViewById(R.id.btn_single_point_search).performClick();
        back(search, activity);
        AppHost.run(activity, 2000);
        // The lookaheads accept lat and lng in any order within the body, each followed by &.
        assertTrue(requests.stream().anyMatch(r -> r.matches(".*gfs/pointdata HTTP/1.1 (?=.*lat=35.5&)(?=.*lng=118.25&).*")));
    }

    @Test
    public void aPickAfterARemovedRowGoesToItsOwnRow() {
        answers.put("/airport/waypointfromname", "{\"status_code\":0,\"data\":[{\"name\":\"BAVOK\",\"routeident\":\"A461\",\"lat\":35.5,\"lng\":118.25}]}");
        Activity search = tap(R.id.ll_route, 300);
        View tab = page(search, 0);
        ViewGroup rows = find(tab, R.id.ll_add_route_content);
        // Three rows after two adds (0, 1, 2); removing row 1 and adding again leaves rows 0, 1
        // and a new row 2.
        tab.findViewById(R.id.ll_add).performClick();
        tab.findViewById(R.id.ll_add).performClick();
        rows.getChildAt(1).findViewById(R.id.iv_remove).performClick(); // the middle row goes
        tab.findViewById(R.id.ll_add).performClick();
        // The pick from row 2 must land in row 2 and leave row 1 empty, even though a row was
        // removed earlier.
        Activity edit = click(search, rows.getChildAt(2).findViewById(R.id.et_route_point), 300);
        type(edit, R.id.search_cityInput, "BA");
        AppHost.run(edit, 1500);
        ((ListView) find(edit, R.id.slideCutListView)).performItemClick(null, 0, 0);
        back(edit, search);
        assertEquals("BAVOK", text(rows.getChildAt(2), R.id.et_route_point));
        assertEquals("", text(rows.getChildAt(1), R.id.et_route_point));
    }

    @Test
    public void latLngPointsAfterARefusedSearchAreSentOnce() {
        answers.put("/gfs/spaceprofiledata", SPACE);
        Activity search = tap(R.id.ll_route, 300);
        View tab = page(search, 2);
        ViewGroup rows = find(tab, R.id.ll_add_route_content);
        type(tab, R.id.et_route_lat, "30");
        type(tab, R.id.et_route_lng, "110");
        tab.findViewById(R.id.ll_add).performClick();
        tab.findViewById(R.id.routesearch_button).performClick(); // the empty row is refused
        // The search screen stays in front after the refusal.
        assertSame(search, AppHost.run(search, 100));
        // The empty row goes and a new row takes its place at index 1.
        rows.getChildAt(1).findViewById(R.id.iv_remove).performClick();
        tab.findViewById(R.id.ll_add).performClick();
        type(rows.getChildAt(1), R.id.et_route_lat, "35");
        type(rows.getChildAt(1), R.id.et_route_lng, "115");
        showSection(search, tab);
        // Exactly one request carries both points as decimals with URL-encoded commas, each list
        // ending in a comma.
        assertEquals(1, askedCount("lng=110.0%2C115.0%2C&lat=30.0%2C35.0%2C"));
    }

    /**
     * Sends the search, waits for the main screen, and checks that the multi-point section is
     * shown.
     */
    void showSection(Activity search, View tab) {
        tab.findViewById(R.id.routesearch_button).performClick();
        back(search, activity);
        AppHost.run(activity, 2000);
        assertTrue(((ViewGroup) root.findViewById(R.id.hsv_cs)).getChildAt(0) instanceof MultiPointCrossSectionSpaceView);
    }

    @Test
    public void severalLatLngOrCityPointsGiveTheirCrossSection() {
        answers.put("/gfs/spaceprofiledata", SPACE);
        Activity search = tap(R.id.ll_route, 300);
        View tab = page(search, 2);
        type(tab, R.id.et_route_lat, "30");
        type(tab, R.id.et_route_lng, "110");
        tab.findViewById(R.id.ll_add).performClick();
        View row = ((ViewGroup) tab.findViewById(R.id.ll_add_route_content)).getChildAt(1);
        type(row, R.id.et_route_lat, "35");
        type(row, R.id.et_route_lng, "115");
        showSection(search, tab);
        assertEquals(1, askedCount("lng=110.0%2C115.0%2C&lat=30.0%2C35.0%2C"));
        // The route label switches to the multi-point title.
        assertEquals("多点数据查询", text(root, R.id.routeresult));

        search = tap(R.id.ll_route, 300);
        tab = page(search, 1);
        tab.findViewById(R.id.ll_add).performClick();
        ViewGroup rows = find(tab, R.id.ll_add_route_content);
        for (int r = 0; r < 2; r++) { // the same place twice
            Activity region = click(search, rows.getChildAt(r).findViewById(R.id.et_route_point), 300);
            RecyclerView list = find(region, R.id.list);
            Activity now = region;
            // Taps the first row until the region picker hands back the search screen, at most
            // four times.
            for (int i = 0; i < 4 && now == region; i++) now = click(region, list.getChildAt(0), 300);
            assertSame(search, now);
        }
        showSection(search, tab);
        // The backreference \1 requires the same latitude twice, which is what picking the same
        // place twice gives.
        assertTrue(requests.stream().anyMatch(r -> r.matches(".*spaceprofiledata HTTP/1.1 .*lat=(\\d+\\.\\d+)%2C\\1%2C.*")));
    }

    @Test
    public void fixedRouteCrossSectionFromTheRouteData() throws Exception {
        answers.put("/airline/airlinefromname", ROUTE);
        // only the second point has danger values: its column keeps them
        answers.put("/gfs/pointsdata", "{\"status_code\":0,\"time\":\"2024011500\",\"data\":[" + levels(20) + ","
                + "{\"DANGER\":{\"9999\":{\"VIS\":6000,\"TS\":0.4,\"CTH\":9000,\"CBH\":800}}," + levels(18).substring(1) + "]}");
        Activity search = tap(R.id.ll_route, 300);
        search.findViewById(R.id.rb_flight).performClick();
        search.findViewById(R.id.routesearch_button).performClick();
        back(search, activity);
        AppHost.run(activity, 2000);
        // Opens the route cross-section built from the route's point data.
        tap(R.id.areaCS, 500);
        ViewGroup sections = root.findViewById(R.id.hsv_cs);
        assertTrue(sections.getChildAt(0) instanceof RouteCrossSectionView);
        // The title names the route's two cities.
        assertEquals("北京-上海航线空间剖面图", text(root, R.id.tv_cs_title));
        root.findViewById(R.id.rb_sc_profile).performClick();
        assertTrue(sections.getChildAt(0) instanceof StrongConvectionView);
        sections.getChildAt(0).draw(new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
        // Reflection reads the private vsValues field after a draw; the first column has no VIS
        // and gives -9999.0, the second gives 6000.
        java.lang.reflect.Field vs = StrongConvectionView.class.getDeclaredField("vsValues");
        vs.setAccessible(true);
        assertEquals("[-9999.0, 6000.0]", String.valueOf(vs.get(sections.getChildAt(0))));
        root.findViewById(R.id.rb_tlogp).performClick();
        // The tlogp tab shows its panel with an image set.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_tlogp).getVisibility());
        assertNotNull(((ImageView) root.findViewById(R.id.iv_tlogp)).getDrawable());
    }

    @Test
    public void typhoonTrackForecastAndWindCircleAreDrawn() {
        // Two observed points; the second has a 30 kt wind circle of radius 200 in four quadrants
        // and a 24-hour forecast point.
        answers.put("/typhdata", "{\"status_code\":0,\"data\":[{\"id\":\"WP-2401\",\"cname\":\"测试\",\"ccc\":\"中国\",\"isfinished\":false,\"points\":["
                + "{\"odate\":\"2024-01-15 00:00:00\",\"centerInfo\":{\"lat\":29,\"lng\":152,\"centerWS\":20}},"
                + "{\"odate\":\"2024-01-15 06:00:00\",\"centerInfo\":{\"lat\":30,\"lng\":150,\"centerWS\":30},"
                + "\"r30\":[{\"wd\":45,\"radius\":200},{\"wd\":135,\"radius\":200},{\"wd\":225,\"radius\":200},{\"wd\":315,\"radius\":200}],"
                + "\"foreInfo\":{\"24\":{\"lat\":33,\"lng\":148,\"centerWS\":28}}}]}]}");
        // On, off, on; the single request asserted next shows the answer is reused.
        tap(R.id.areaTYPH, 300);
        tap(R.id.areaTYPH, 300);
        tap(R.id.areaTYPH, 1500);
        assertEquals(1, askedCount("/typhdata")); // kept for 3 hours
        // (30, 151.2) lies inside the wind circle, east of the centre, which is filled translucent
        // yellow.
        assertTrue(filled(30, 151.2, 0x33FFFF00));
        assertTrue(AppHost.visibleTexts(map).contains("2401测试 中国"));
        assertTrue(pixels(0xFF4B73F6) > 0 && pixels(Color.RED) > 0); // observed track, forecast line
        ListView list = root.findViewById(R.id.lv_route_typhoon);
        // Tapping the typhoon's row removes its tracks and wind circle from the map.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(pixels(0xFF4B73F6) + pixels(Color.RED) == 0 && !filled(30, 151.2, 0x33FFFF00));
    }

    @Test
    public void volcanicAshListShowsObservedAndForecastAreas() {
        tap(R.id.areaVOLCANO, 1500); // no answer: the panel closes again
        assertEquals(View.GONE, root.findViewById(R.id.lv_route_volcano).getVisibility());
        // Two observed areas at longitudes 127-129 and 132-134, plus one six-hour forecast area.
        answers.put("/volcadata", "{\"status_code\":0,\"data\":[{\"id\":\"SAKURAJIMA\",\"lat\":31.58,\"lng\":130.66,\"realinfo\":["
                + area(30, 32, 127, 129) + "," + area(30, 32, 132, 134) + "],\"foreinfo\":{\"value6\":[" + area(27, 28.5, 129.5, 131.5) + "]}}]}");
        tap(R.id.areaVOLCANO, 1500);
        // The empty first try does not stick, so opening again asks a second time.
        assertEquals(2, askedCount("/volcadata"));
        ((ListView) root.findViewById(R.id.lv_route_volcano)).performItemClick(null, 0, 0);
        AppHost.run(activity, 300);
        // Both observed areas carry the translucent purple fill.
        assertTrue(filled(31, 128, 0x33FF00FF) && filled(31, 133, 0x33FF00FF));
        assertTrue(!filled(30.5, 130.3, 0x33FF00FF)); // two observed areas stay apart
        // The forecast area is filled translucent red.
        assertTrue(filled(27.7, 130.5, 0x33FF0000));
        assertTrue(AppHost.visibleTexts(map).contains("SAKURAJIMA"));
    }

    @Test
    public void airportSearchSetsTheAirportLabel() {
        // hail has no airport icon, so the list's third airport is the map's second marker
        answers.put("sigmentdataindexslevel", "{\"status_code\":0,\"data\":[\"ZGGG_202401150800_HAIL_113.3_23.39_广州白云_1\",\"ZBAA_202401150800_RAIN_116.6_40.07_北京首都_1\",\"ZSSS_202401150800_FOG_121.3_31.2_上海虹桥_1\"]}");
        // Any airport code gets the same detail answer.
        answers.put("sigmentdatafromcode", "{\"status_code\":0,\"data\":{\"odate\":\"2024-01-15 08:00:00\",\"real\":{\"WTHC\":\"雾\",\"TT\":8,\"VIS\":800},\"fcst\":[]}}");
        // Loads the dangerous-airport layer from the index answer.
        tap(R.id.iv_dangerous_airport, 1500);
        Activity query = tap(R.id.btn_airport_query, 300);
        // "zs" narrows the list so that the Shanghai airport is row 0.
        type(query, R.id.search_cityInput, "zs");
        ((ListView) find(query, R.id.lv_list)).performItemClick(null, 0, 0);
        AppHost.run(activity, 1500);
        // Picking it asks once for ZSSS's details, which fill the popup's airport name.
        assertEquals(1, askedCount("code=ZSSS"));
        assertEquals("上海虹桥", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_airport_name));
    }
}
