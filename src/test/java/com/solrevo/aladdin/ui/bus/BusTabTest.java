/*
 * Drives the bus tab as a user would. Each test opens the home screen on that tab in the Before
 * method, taps its rows and buttons, and builds each screen that gets started from the intent it
 * was sent, using the AppTestSupport helpers. Place pickers are started for a result, so pick()
 * runs the picker and hands its result back to the home screen as the system would. Server answers
 * come through the main looper, so lists are awaited with waitFor before their rows are read.
 */
package com.solrevo.aladdin.ui.bus;

import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.open;
import static com.solrevo.aladdin.AppTestSupport.openTab;
import static com.solrevo.aladdin.AppTestSupport.tab;
import static com.solrevo.aladdin.AppTestSupport.text;
import static com.solrevo.aladdin.AppTestSupport.texts;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.ui.bus.buschange.BusChangeActivity;
import com.solrevo.aladdin.ui.bus.buschangedetail.BusChangeDetailActivity;
import com.solrevo.aladdin.ui.bus.busdetail.BusDetailActivity;
import com.solrevo.aladdin.ui.bus.busmap.BusMapActivity;
import com.solrevo.aladdin.ui.bus.bussearch.BusSearchActivity;
import com.solrevo.aladdin.ui.bus.routedetail.RouteDetailActivity;
import com.solrevo.aladdin.ui.bus.routelist.RouteListActivity;
import com.solrevo.aladdin.ui.bus.routesearch.RouteSearchActivity;
import com.solrevo.aladdin.ui.bus.routetimedetail.RouteTimeDetailActivity;
import com.solrevo.aladdin.ui.bus.stationsearch.StationSearchActivity;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The home screen's bus tab and the screens that it opens, over the AMap stand-in's Ningbo data. */
@RunWith(RobolectricTestRunner.class)
public class BusTabTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Built anew for each test by openBusTab.
     */
    private HomePageActivity home;
    /** The bus tab's view: the other tabs' views may hold the same ids. */
    private View tab;

    /**
     * The work to do on the picker screen; it may throw, since searching waits.
     */
    private interface Choice {
        void on(BusSearchActivity picker) throws Exception;
    }

    @Before
    public void openBusTab() {
        // Finds the tab by its literal title, so a change to that title in the app breaks every
        // test here.
        home = openTab("公交");
        tab = tab(home);
    }

    private static String title(Activity screen) {
        // The cast requires the screen's R.id.toolbar to be a Toolbar.
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** Types the keyword into the screen's search field. */
    private static void type(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.searchTextView)).setText(keyword);
    }

    /** Types the keyword and waits for the rows of the answer. */
    private static RecyclerView search(Activity screen, String keyword, int listId) throws InterruptedException {
        // Only the text is set; no key or button is pressed, so the search depends on the screen
        // reacting to the changed text.
        type(screen, keyword);
        RecyclerView list = screen.findViewById(listId);
        // getChildCount counts laid-out row views, so this waits until the first answer is on
        // screen.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** Whether the text shows in the view or below it. */
    private static boolean shows(View view, String text) {
        // Matches a whole text exactly, and only among visible views.
        return texts(view).contains(text);
    }

    private static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** Taps a place row of the tab, picks on the place search that it opens, and hands the pick back. */
    private void pick(int row, Choice choice) throws Exception {
        click(tab.findViewById(row));
        // Takes the request off the home screen's queue, so its intent can be matched when the
        // result comes back.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        BusSearchActivity picker = Robolectric.buildActivity(BusSearchActivity.class, request.intent).setup().get();
        // Lets the picker finish what it posted while starting up before the choice is made.
        shadowOf(Looper.getMainLooper()).idle();
        choice.on(picker);
        // The picker has to have set RESULT_OK; otherwise the home screen would not take a place.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // receiveResult finds the request by its intent and calls the home screen's
        // onActivityResult with the picker's result intent.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickAPlaceByKeywordOrMyLocationAndSwapTheEnds() throws Exception {
        // Taps the first row of the keyword's answer, and the tab then shows that place's name.
        pick(R.id.mylocationRel, p -> click(search(p, "火车站", R.id.activity_search_list).getChildAt(0)));
        assertEquals("宁波火车站", text(tab, R.id.mylocation));
        // The picker's location action picks the device's own position instead of a search result.
        pick(R.id.destinationRel, p -> click(p.findViewById(R.id.action_location)));
        assertEquals("我的位置", text(tab, R.id.destination));

        click(tab.findViewById(R.id.exchange));
        assertEquals("我的位置", text(tab, R.id.mylocation));
        assertEquals("宁波火车站", text(tab, R.id.destination));
    }

    @Test
    public void searchFromTheFixShowsThePlansAndAPlansTab() throws Exception {
        pick(R.id.destinationRel, p -> click(search(p, "天一", R.id.activity_search_list).getChildAt(0)));
        click(tab.findViewById(R.id.search));
        // The plan search is also started for a result. Its intent carries both ends as "lng,lat"
        // text: the start is the device's fix and the destination is the picked place.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("121.560634,29.876", request.getStringExtra("startLocation"));
        assertEquals("121.5553,29.8703", request.getStringExtra("destinationLocation"));

        // Built from that same intent, as the system would build it.
        BusChangeActivity plans = Robolectric.buildActivity(BusChangeActivity.class, request).setup().get();
        assertEquals("天一广场", text(plans, R.id.destination));
        RecyclerView list = plans.findViewById(R.id.busChangeList);
        assertEquals(5, list.getAdapter().getItemCount());
        // The third row (index 2) opens the detail with that plan's tab selected among all five.
        click(list.getChildAt(2));
        BusChangeDetailActivity detail = open(plans, BusChangeDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("方案3", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(shows(detail, "3路"));

        // Turned and then left: the screen made anew shows the plan and saves its state again.
        ActivityController<BusChangeDetailActivity> turned = Robolectric.buildActivity(BusChangeDetailActivity.class,
                detail.getIntent()).setup().recreate();
        // Pausing before saving follows the order the system uses when a screen is left.
        turned.pause().saveInstanceState(new Bundle());
        assertTrue(shows(turned.get(), "3路"));
    }

    @Test
    public void searchAStationAndOpenItsRoutesARoutesDetailAndItsMap() throws Exception {
        click(tab.findViewById(R.id.searchRoad));
        StationSearchActivity stations = open(home, StationSearchActivity.class);
        // Opened without a name, it waits for typing: nothing loads.
        assertFalse(shows(stations, "加载中..."));
        RecyclerView list = search(stations, "天一", R.id.station_list_rv);
        assertTrue(shows(list, "天一广场"));
        // Tapping the first station opens the list of its routes.
        click(list.getChildAt(0));

        RouteListActivity routes = open(stations, RouteListActivity.class);
        // The routes screen takes the station's name as its title.
        assertEquals("天一广场", title(routes));
        RecyclerView rows = routes.findViewById(R.id.route_list_rv);
        assertTrue(shows(rows.getChildAt(0), "14路"));
        click(rows.getChildAt(0));

        RouteDetailActivity detail = open(routes, RouteDetailActivity.class);
        assertEquals("14路", title(detail));
        assertEquals("阿育王寺站", text(detail, R.id.from_station_tv));
        assertEquals("12站 / 1.5公里", text(detail, R.id.arrive_status_tv3));
        // A width above zero shows the line view was measured with content, since a view sized
        // from its items is 0 wide without them.
        assertTrue(detail.findViewById(R.id.bus_line).getWidth() > 0);
        // Flipping the direction swaps the route's ends, so the last station shown changes.
        click(detail.findViewById(R.id.flip_direction_iv));
        assertEquals("麦德龙站", text(detail, R.id.to_station_tv));
        // clickMenuItem fires the menu action as a tap would, and the map screen then has to be
        // the one started.
        shadowOf(detail).clickMenuItem(R.id.action_seemap);
        open(detail, BusMapActivity.class);
    }

    @Test
    public void arrivalTimesOfARouteAtTheStationOpenABusDetail() {
        // Built directly with a station name extra, skipping the station search.
        RouteListActivity routes = Robolectric.buildActivity(RouteListActivity.class,
                new Intent(home, RouteListActivity.class).putExtra("stationName", "天一广场")).setup().get();
        RecyclerView rows = routes.findViewById(R.id.route_list_rv);
        // The arrival time in a row has its own click, separate from the row's, and it opens the
        // arrival times.
        click(rows.getChildAt(0).findViewById(R.id.arrive_time_tv));

        RouteTimeDetailActivity times = open(routes, RouteTimeDetailActivity.class);
        assertEquals("14路", title(times));
        assertEquals("天一广场", text(times, R.id.next_station_tv));
        RecyclerView buses = times.findViewById(R.id.bus_list_rv);
        // The second bus row is checked for its distance text and then opened.
        assertTrue(shows(buses.getChildAt(1), "1.5公里"));
        click(buses.getChildAt(1));

        BusDetailActivity bus = open(times, BusDetailActivity.class);
        assertEquals("浙BT10011", text(bus, R.id.license_tv));
        assertTrue(shows(bus, "下一站：儿童公园南"));
    }

    @Test
    public void searchALineAndOpenItsDetail() throws Exception {
        click(tab.findViewById(R.id.searchLine));
        RouteSearchActivity lines = open(home, RouteSearchActivity.class);
        // Lets the search that runs on opening, with no name, finish before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Opened without a name: the empty keyword fails and the empty field leaves an empty list.
        assertFalse(shows(lines, "加载失败，请稍后重试"));
        RecyclerView list = search(lines, "15", R.id.route_list_rv);
        // The adapter's count includes rows that are not laid out, unlike getChildCount.
        assertEquals(3, list.getAdapter().getItemCount());
        click(list.getChildAt(1));

        // The detail intent is only inspected, not opened: its extras carry the tapped line's
        // number, end station and price.
        Intent detail = shadowOf(lines).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("155", detail.getStringExtra("routeNumber"));
        assertEquals("宁波大学", detail.getStringExtra("toStation"));
        assertEquals("2.0元", detail.getStringExtra("ticketPrice"));
    }

    @Test
    public void searchesWithNoMatchShowTheirEmptyPageAndAnEmptyKeywordClearsThePlaces() throws Exception {
        // The picker is built from the request, but no result is handed back in this test.
        click(tab.findViewById(R.id.destinationRel));
        BusSearchActivity picker = Robolectric.buildActivity(BusSearchActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        type(picker, "不存在的地方");
        // A keyword with no match shows the picker's empty-page message.
        waitFor(() -> shows(picker, "没有找到相关地点"));
        RecyclerView places = search(picker, "宁波", R.id.activity_search_list);
        // A letter more: the rows shown scroll before its answer comes, which then takes their place.
        type(picker, "宁波火");
        places.scrollBy(0, places.getHeight());
        // Waits until the answer to the longer keyword has replaced the rows that were scrolled,
        // leaving one place.
        waitFor(() -> places.getAdapter().getItemCount() == 1);
        // An empty keyword empties the list, and no loading view is left showing.
        type(picker, "");
        waitFor(() -> places.getAdapter().getItemCount() == 0);
        assertFalse(picker.findViewById(R.id.loadingLayout).isShown());

        // The station search shows its own empty-page message for a name with no match.
        click(tab.findViewById(R.id.searchRoad));
        StationSearchActivity stations = open(home, StationSearchActivity.class);
        type(stations, "不存在的站");
        waitFor(() -> shows(stations, "无相关站点"));
    }
}
