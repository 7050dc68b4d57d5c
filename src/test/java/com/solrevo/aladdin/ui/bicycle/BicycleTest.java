/*
 * Tests the home screen's bicycle tab and the walking route screen it opens. The tests choose
 * where the device is found through the system property "amap.location": a latitude,longitude
 * pair, or "none" for no fix. The After method clears the property so later tests get the default
 * position. Stations are read off the map's markers, each of which carries its station bean as its
 * object.
 */
package com.solrevo.aladdin.ui.bicycle;

import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.open;
import static com.solrevo.aladdin.AppTestSupport.openTab;
import static com.solrevo.aladdin.AppTestSupport.tab;
import static com.solrevo.aladdin.AppTestSupport.text;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.bicycle.BicycleDataBean;
import com.solrevo.aladdin.ui.bicycle.bicycleroad.BicycleRoadActivity;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BicycleTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @After
    public void clearLocation() {
        // System properties outlive a test within the JVM, so a position set by one test would
        // otherwise reach the next.
        System.clearProperty("amap.location");
    }

    private static HomePageActivity openBicycleTab() {
        return openTab(RuntimeEnvironment.getApplication().getString(R.string.tab_bicycle));
    }

    /**
     * Markers with no object attached are left out; the names keep the order of
     * getMapScreenMarkers.
     */
    private static List<String> stations(AMap map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getObject() != null) {
                names.add(((BicycleDataBean.ListBean) marker.getObject()).getSiteName());
            }
        }
        return names;
    }

    @Test
    public void tabShowsNearStationsAndGoRelDrawsTheWalk() throws Exception {
        HomePageActivity home = openBicycleTab();
        MapView mapView = tab(home).findViewById(R.id.map);
        AMap map = mapView.getMap();
        // The stations arrive through the main looper, so the test waits for all four rather than
        // reading the map at once.
        waitFor(() -> stations(map).size() == 4);
        assertEquals("[江厦桥站, 东门口站, 天一广场站, 老外滩站]", stations(map).toString());
        assertEquals("江厦街", text(tab(home), R.id.location));

        // Counts from the end and picks the second of the four stations, so the pick still holds
        // if a marker without a station comes before them.
        map.tap(map.getMapScreenMarkers().get(map.getMapScreenMarkers().size() - 3));
        // The details of the tapped station show in views inside the map view, so the map view is
        // the root searched.
        assertEquals("东门口站", text(mapView, R.id.location));
        // A station with no bikes: nothing to rent, every place to return one.
        assertEquals("0", text(mapView, R.id.rentCount));
        assertEquals("24", text(mapView, R.id.rerurnCount));
        assertEquals("432米", text(mapView, R.id.distance));
        click(mapView.findViewById(R.id.goRel));
        // Checks that the tap started the route screen and builds that screen from the intent it
        // was sent.
        BicycleRoadActivity road = open(home, BicycleRoadActivity.class);
        // The planning dialog is up before the looper runs; idle lets the route's answer arrive
        // and close it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在规划路径...", dialog.getContentView().getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        MapView roadMap = road.findViewById(R.id.mapView);
        // A single polyline: the walk to the station.
        assertEquals(1, roadMap.getMap().getPolylines().size());
        assertEquals("8分钟0秒,600米（步行）", text(road, R.id.distanceAndTime));
    }

    @Test
    public void tabViewMadeAgainWorksOnItsNewMap() throws Exception {
        HomePageActivity home = openBicycleTab();
        waitFor(() -> stations(((MapView) tab(home).findViewById(R.id.map)).getMap()).size() == 4);
        // The view taken down and made again, as a back stack does: the new map answers the user.
        TabLayout tabs = home.findViewById(R.id.home_tabs);
        Fragment bicycles = (Fragment) tabs.getTabAt(tabs.getSelectedTabPosition()).getTag();
        // commitNow runs the detach and then the attach at once, so the fragment's view is
        // destroyed and made again while the fragment itself stays.
        home.getSupportFragmentManager().beginTransaction().detach(bicycles).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(bicycles).commitNow();
        // tab(home) is looked up again because the old view is gone; the button tapped is the one
        // on the new view.
        click(tab(home).findViewById(R.id.backToLocation));
        // Reads the map from the new view, so the wait below is on the map the user now sees.
        AMap map = ((MapView) tab(home).findViewById(R.id.map)).getMap();
        waitFor(() -> stations(map).size() == 4);
    }

    @Test
    public void noStationWithinReachSaysSo() throws Exception {
        // Set before the tab opens, so its first fix is already at this position.
        System.setProperty("amap.location", "29.8010,121.5610");
        HomePageActivity home = openBicycleTab();
        // The wait is on the latest toast's text, which is the only sign shown when no station is
        // in range.
        waitFor(() -> "附近暂无公共自行车桩！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stations(((MapView) tab(home).findViewById(R.id.map)).getMap()).isEmpty());
    }

    @Test
    public void failedFixEndsPlanningOnlyUntilARouteIsDrawn() {
        // No fix at all for the route screen built next.
        System.setProperty("amap.location", "none");
        // The walk's destination is handed over as the "lat" and "lng" extras.
        Intent walk = new Intent().putExtra("lat", 29.8745).putExtra("lng", 121.5619);
        BicycleRoadActivity road = Robolectric.buildActivity(BicycleRoadActivity.class, walk).setup().get();
        // idle runs the failed fix: a toast is shown and the planning dialog closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位未完成，路径规划失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A fix that comes later, within ten seconds of looper time, still draws the route, so the
        // failure did not end planning for good.
        System.setProperty("amap.location", "29.876,121.560634");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MapView roadMap = road.findViewById(R.id.mapView);
        assertEquals(1, roadMap.getMap().getPolylines().size());
        // Counted after the route is drawn: a failed fix from now on must add no toast.
        int toasts = ShadowToast.shownToastCount();
        System.setProperty("amap.location", "none");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
