/*
 * Checks the home screen's taxi tab: locating the user, showing nearby taxis, choosing the pickup
 * and destination, and calling a taxi against the test server. open() builds HomePageActivity with
 * getcurrent true and waits for the pickup address to fill in, which marks the location as ready.
 * pick() and picked() stand in for the address picker: the first captures the picker's start
 * intent and the second feeds a result back. Sign-in state comes from app.signIn, and placed
 * orders are read back from app.orders().
 */
package com.solrevo.aladdin.ui.main;

import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.login.LoginActivity;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelecAddressActivity;
import com.solrevo.aladdin.ui.texi.texiwait.TexiWaitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** The taxi tab, the home screen's first. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * This is the position the tests expect the tab to locate: latitude 29.876, longitude
     * 121.560634. It reappears in the placed order's location.
     */
    private static final LatLng HERE = new LatLng(29.876, 121.560634);
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private HomePageActivity home;

    private void open() throws Exception {
        // With getcurrent true the tab looks for a running order. Waiting for the pickup address
        // keeps tests from acting before the location has arrived.
        home = Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("getcurrent", true)).setup().get();
        waitFor(() -> text(R.id.getOnAddress).length() > 0);
    }

    private String text(int id) {
        return AppTestSupport.text(home, id);
    }

    private AMap map() {
        return ((MapView) home.findViewById(R.id.map)).getMap();
    }

    /** Opens the picker from that row; the tab gets the place that it returns. */
    private ShadowActivity.IntentForResult pick(int row) {
        // The row starts the picker for a result; the returned record carries the intent that
        // picked() must answer.
        click(home.findViewById(row));
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private void picked(ShadowActivity.IntentForResult pick, Intent place) {
        // Delivers a place to the tab as if the picker had returned RESULT_OK with it.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, place);
    }

    @Test
    public void tabCentresOnTheLocationWithTheTaxisNearIt() throws Exception {
        open();
        // The markers arrive after the location, so the test waits for all six before reading the
        // first.
        waitFor(() -> map().getMapScreenMarkers().size() == 6);
        assertEquals(HERE, map().getCameraPosition().target);
        assertEquals("浙B·T1001", map().getMapScreenMarkers().get(0).getTitle());
        assertEquals(R.drawable.icon_car, map().getMapScreenMarkers().get(0).getOptions().getIcon().resourceId);
        assertEquals("浙江省宁波市海曙区江厦街", text(R.id.getOnAddress));

        // Moving the camera away first makes the back-to-location button's effect visible in the
        // assertion below.
        map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.82, 121.46), 12));
        click(home.findViewById(R.id.backToLocation));
        assertEquals(HERE, map().getCameraPosition().target);
    }

    @Test
    public void departurePickedByKeywordShowsOnTheTab() throws Exception {
        open();
        ShadowActivity.IntentForResult pick = pick(R.id.getOnAddressRel);
        // This extra tells the picker which end of the trip it is choosing.
        assertEquals("chooseDepart", pick.intent.getStringExtra("choosepoi"));
        // Robolectric records the picker's start but does not launch it, so the test builds the
        // picker here from the captured intent.
        TexiSelecAddressActivity picker = Robolectric.buildActivity(TexiSelecAddressActivity.class, pick.intent).setup().get();
        ((EditText) picker.findViewById(R.id.searchTextView)).setText("月湖");
        final RecyclerView results = picker.findViewById(R.id.activity_search_list);
        // The keyword search answers later, and exactly one row is expected for this keyword.
        waitFor(() -> results.getChildCount() == 1);
        click(results.getChildAt(0));

        // The picker must set its result before the test hands that result to the tab.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        picked(pick, shadowOf(picker).getResultIntent());
        assertEquals("月湖公园", text(R.id.getOnAddress));
    }

    @Test
    public void callingATaxiPutsTheOrderOnTheServer() throws Exception {
        open();
        app.signIn(true);
        // The destination is fed straight in as the picker's result extras, without going through
        // the picker's screen.
        picked(pick(R.id.getOffAddressRel), new Intent().putExtra("locationLat", 29.868)
                .putExtra("locationLng", 121.604).putExtra("locationpoi", "宁波文化广场"));
        // Drops the intents recorded so far, so the next peek sees only what the call button
        // starts.
        shadowOf(home).clearNextStartedActivities();
        click(home.findViewById(R.id.callTaxi));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TexiWaitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        assertEquals(1, app.orders().size());
        // The server receives the longitude first: "121.560634,29.876".
        assertEquals(HERE.longitude + "," + HERE.latitude, app.orders().get(0).get("location"));
        assertEquals("宁波文化广场", app.orders().get(0).get("destination_poi"));
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());

        // Called again while that order runs, the tab follows it instead of placing another.
        click(home.findViewById(R.id.callTaxi));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The second call reopens the wait screen with the existing order's sn, and the server
        // still holds only one order.
        assertEquals(app.orders().get(0).get("sn"), shadowOf(home).getNextStartedActivity().getStringExtra("dispatchsn"));
        assertEquals(1, app.orders().size());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertTrue(home.findViewById(R.id.callTaxi).isEnabled());

        // Opened again with getcurrent, the tab finds the order.
        open();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(app.orders().get(0).get("sn"), shadowOf(home).getNextStartedActivity().getStringExtra("dispatchsn"));
    }

    @Test
    public void callWithoutSignInDestinationOrSessionSendsNothing() throws Exception {
        open();
        click(home.findViewById(R.id.callTaxi));
        // Without sign-in, the login screen starts at once, with no server call, so no waitFor is
        // needed.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Signed in on the phone, but the server's session has expired.
        app.signIn(false);
        // With no destination chosen, the toast shows at once and no order is sent.
        click(home.findViewById(R.id.callTaxi));
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        picked(pick(R.id.getOffAddressRel), new Intent().putExtra("locationLat", 29.868)
                .putExtra("locationLng", 121.604).putExtra("locationpoi", "宁波文化广场"));
        click(home.findViewById(R.id.callTaxi));
        // Only now does a request reach the server, which refuses the expired session.
        waitFor(() -> "会话过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.orders().isEmpty());
        // After the refusal, the spinner is hidden and the button is enabled again, so the user
        // can retry.
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertTrue(home.findViewById(R.id.callTaxi).isEnabled());
    }

    @Test
    public void unreachableServerIsReportedOnce() throws Exception {
        // The server is stopped and sign-in is set before open(), so the tab's first requests
        // already fail.
        app.server.stop();
        app.signIn(false);
        open();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // Half a second plus another waitFor pass gives any later failing request time to raise
        // its own toast, yet the count must still be one.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
