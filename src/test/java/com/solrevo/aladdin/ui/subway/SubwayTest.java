/*
 * Walks the subway feature end to end against the test server held by the AppTestSupport rule. The
 * subway tab's WebView is made to fail and then retry, and its link interception is exercised
 * through the WebViewClient, which the test drives directly. A station's board, the transfer
 * planner, the station picker and a plan's detail are each built from the intent that the previous
 * screen started, since Robolectric records started activities but never launches them.
 * Server-side inputs such as the time of day, an unknown station, identical ends and a stopped
 * server check the board, the planner's empty state and a network failure.
 */
package com.solrevo.aladdin.ui.subway;

import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.findText;
import static com.solrevo.aladdin.AppTestSupport.open;
import static com.solrevo.aladdin.AppTestSupport.openTab;
import static com.solrevo.aladdin.AppTestSupport.text;
import static com.solrevo.aladdin.AppTestSupport.texts;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.subway.SubwayStationBean;
import com.solrevo.aladdin.server.SubwayHandler;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.subway.subwaychange.SubwayChangeAcitivity;
import com.solrevo.aladdin.ui.subway.subwaychangedetail.SubwayChangeDetailActivity;
import com.solrevo.aladdin.ui.subway.subwaydetail.SubwayDetailActivity;
import com.solrevo.aladdin.ui.subway.subwaystation.SubwayStationActivity;
import com.solrevo.aladdin.util.JsonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.time.LocalTime;
import java.util.List;
import java.util.Scanner;

/**
 * The tall "h1000dp" screen gives each RecyclerView room to lay out every row, so the
 * getChildCount waits below can count whole result lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SubwayTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void tabPageLinksPickALineSendTheLocationAndOpenAStationsBoard() throws Exception {
        HomePageActivity home = openTab("地铁");
        WebView web = home.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(app.server.url() + "subway/", shadow.getLastLoadedUrl());
        // A Scanner split on "\\A" returns the whole stream as one token, so page holds the full
        // HTML the server serves for the tab.
        String page = new Scanner(new URL(shadow.getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("href=\"js://lineSelect\"") && page.contains("href=\"js://location\""));
        assertTrue(page.contains("function subwaySelectLine(") && page.contains("function subwayLocation("));
        WebViewClient client = shadow.getWebViewClient();

        // The client's callbacks are invoked by hand; the shadow WebView does not fire them
        // itself, so each load is simulated as started, failed or finished.
        client.onPageStarted(web, shadow.getLastLoadedUrl(), null);
        // The page does not load: the server is out of reach.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("isForMainFrame") ? (Object) true : Uri.parse(shadow.getLastLoadedUrl()));
        // The proxied request answers isForMainFrame with true, so the error counts as one for the
        // page itself, and it answers every other method with the loaded URL as a Uri.
        client.onReceivedError(web, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        });
        // The failed load still finishes; the error page stays.
        client.onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(texts(home.findViewById(R.id.loadingLayout)).contains("加载失败，请稍后重试"));
        // Switching to about:blank first means the next URL assertion can pass only if the retry
        // click really reloaded the subway page.
        web.loadUrl("about:blank");
        click(findText(home.findViewById(R.id.loadingLayout), "点击重试"));
        assertEquals(app.server.url() + "subway/", shadow.getLastLoadedUrl());
        client.onPageStarted(web, shadow.getLastLoadedUrl(), null);
        client.onPageFinished(web, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        // After a load that finishes without error, the page is shown and the location is pushed
        // into the page's subwayLocation function as a "longitude,latitude" pair.
        assertEquals("javascript:subwayLocation('121.560634,29.876')", shadow.getLastEvaluatedJavascript());

        assertTrue(client.shouldOverrideUrlLoading(web, "js://lineSelect"));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 2 of the picker's list is "2号线", and choosing it sends only the line's number '2'
        // to subwaySelectLine.
        assertEquals("2号线", picker.getListView().getAdapter().getItem(2));
        shadowOf(picker).clickOnItem(2);
        assertEquals("javascript:subwaySelectLine('2')", shadow.getLastEvaluatedJavascript());

        assertTrue(page.contains("href=\"station://鼓楼\""));
        client.shouldOverrideUrlLoading(web, "station://鼓楼");
        Activity detail = open(home, SubwayDetailActivity.class);
        RecyclerView trains = detail.findViewById(R.id.timeList);
        // waitFor keeps polling until the asynchronously loaded board has bound all four rows.
        waitFor(() -> trains.getChildCount() == 4);
        // The transfer station: both directions of both lines, then its exits.
        List<String> first = texts(trains.getChildAt(0));
        assertEquals("开往樱花公园（1号线）", first.get(0));
        assertEquals("下一站：东门口", first.get(1));
        assertEquals("开往栎社国际机场（2号线）", texts(trains.getChildAt(3)).get(0));
        // The exits list reads as alternating pairs of exit letter and road name.
        assertEquals(List.of("A", "中山西路", "B", "解放南路", "C", "公园路"), texts(detail.findViewById(R.id.roadList)));
    }

    @Test
    public void boardNearTheEndOfServiceShowsTheTrainsLeft() throws Exception {
        // The last train from 高桥西 leaves at 22:30: two trains of the day are left.
        app.server.handler(SubwayHandler.class).timeOfDay = LocalTime.of(22, 20);
        Activity board = Robolectric.buildActivity(SubwayDetailActivity.class,
                new Intent().putExtra("title", "高桥西")).setup().get();
        RecyclerView trains = board.findViewById(R.id.timeList);
        waitFor(() -> trains.getChildCount() == 1);
        // Only one row comes back at this hour, holding the direction, the next stop and the two
        // count fields exactly as shown.
        assertEquals(List.of("开往樱花公园（1号线）", "下一站：望春桥", "4", "10分"), texts(trains.getChildAt(0)));
    }

    @Test
    public void stationsOnTwoLinesGiveATransferPlanAndTheTappedPlansDetail() throws Exception {
        Activity board = Robolectric.buildActivity(SubwayDetailActivity.class,
                new Intent().putExtra("title", "高桥西")).setup().get();
        click(board.findViewById(R.id.mylocationRel));
        // The intent the board started is replayed into a newly built trip screen, which must show
        // the board's station as the start.
        SubwayChangeAcitivity change = Robolectric.buildActivity(SubwayChangeAcitivity.class,
                shadowOf(board).getNextStartedActivity()).setup().get();
        assertEquals("高桥西", text(change, R.id.mylocation));

        click(change.findViewById(R.id.destinationRel));
        // The destination picker is started for a result; its recorded request intent is reused
        // both to build the picker and to return its answer.
        Intent pick = shadowOf(change).getNextStartedActivityForResult().intent;
        SubwayStationActivity stations = Robolectric.buildActivity(SubwayStationActivity.class, pick).setup().get();
        click(stations.findViewById(R.id.radioButtonTwo));
        RecyclerView lineTwo = (RecyclerView) stations.getSupportFragmentManager()
                .findFragmentByTag("LineTwoFragment").getView().findViewById(R.id.stationList);
        // Line two's list is inside the fragment tagged "LineTwoFragment" and is filled
        // asynchronously; its seventh row is 孔浦 with its number 7.
        waitFor(() -> lineTwo.getChildCount() == 7);
        assertEquals(List.of("7", "孔浦"), texts(lineTwo.getChildAt(6)));
        click(lineTwo.getChildAt(6));
        assertTrue(stations.isFinishing());
        // The picker's own result intent is handed back as an OK result for the original request,
        // just as the system would deliver it.
        shadowOf(change).receiveResult(pick, Activity.RESULT_OK, shadowOf(stations).getResultIntent());

        RecyclerView plans = change.findViewById(R.id.busChangeList);
        // Two plans come back for this pair of stations; the test taps the second one.
        waitFor(() -> plans.getChildCount() == 2);
        List<String> plan = texts(plans.getChildAt(1));
        // pathName, minutes to the train, trip minutes, distance, price, first station
        assertEquals("1号线 → 2号线", plan.get(0));
        // Following the field order noted above, items 3 to 5 are distance, price and first
        // station.
        assertEquals(List.of("10.6公里", "3元", "高桥西"), plan.subList(3, 6));
        click(plans.getChildAt(1));
        Intent next = shadowOf(change).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(SubwayChangeDetailActivity.class, next).setup().get();
        RecyclerView segments = detail.findViewById(R.id.detailList);
        // The detail shows four segments; the first and last hold only the start and end stations.
        waitFor(() -> segments.getChildCount() == 4);
        assertEquals(List.of("高桥西"), texts(segments.getChildAt(0)));
        assertEquals(List.of("孔浦"), texts(segments.getChildAt(3)));
        List<String> ride = texts(segments.getChildAt(1));
        // The ride segment begins with its boarding station, line and stop count, and its last
        // text is the station where the rider leaves the train, here 鼓楼.
        assertEquals(List.of("高桥西", "1号线", "5站"), ride.subList(0, 3));
        assertEquals("鼓楼", ride.get(ride.size() - 1));
        // The tapped (second) plan: its train comes a headway after the first plan's.
        int tapped = minutes(plan.get(1));
        int shown = minutes(ride.get(3));
        assertTrue(Math.abs(shown - tapped) <= 1);
        assertNotEquals(minutes(texts(plans.getChildAt(0)).get(1)), shown);

        // Each ride segment nests its own list of stations, which expands to six rows when its
        // first row is tapped.
        RecyclerView road = segments.getChildAt(1).findViewById(R.id.detailList);
        click(road.getChildAt(0));
        waitFor(() -> road.getChildCount() == 6);
        assertEquals(List.of("望春桥"), texts(road.getChildAt(2)));
    }

    @Test
    public void unknownStationSameEndsAndNetworkFailure() throws Exception {
        Activity board = Robolectric.buildActivity(SubwayDetailActivity.class,
                new Intent().putExtra("title", "南极站")).setup().get();
        // An unknown station name yields an error message naming the station in the loading layout
        // rather than an empty board.
        waitFor(() -> texts(board.findViewById(R.id.loadingLayout)).contains("没有找到站点：南极站"));

        // A trip whose start and end are the same station returns the empty-plan message.
        SubwayChangeAcitivity same = pickedTrip("鼓楼", "鼓楼");
        waitFor(() -> texts(same.findViewById(R.id.loadingLayout)).contains("暂无换乘数据"));

        app.server.stop();
        // Clearing the log first means the wait below ends only on a log line from this failed
        // request.
        ShadowLog.clear();
        SubwayChangeAcitivity offline = pickedTrip("高桥西", "孔浦");
        waitFor(() -> !ShadowLog.getLogsForTag("SubwayChangeAcitivity").isEmpty());
        // Idling after the log line appears lets the failure handler finish, so the refresh
        // spinner state and the empty list reflect the error.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((SwipeRefreshLayout) offline.findViewById(R.id.refreshLayout)).isRefreshing());
        assertEquals(0, ((RecyclerView) offline.findViewById(R.id.busChangeList)).getChildCount());
    }

    /** The trip screen from a station's board, with the destination back from the picker. */
    private static SubwayChangeAcitivity pickedTrip(String start, String end) {
        // Builds the trip screen with the start station in "locationName", opens the picker, and
        // returns a picked station parsed from JSON that carries only a stopName.
        SubwayChangeAcitivity change = Robolectric.buildActivity(SubwayChangeAcitivity.class,
                new Intent().putExtra("locationName", start)).setup().get();
        click(change.findViewById(R.id.destinationRel));
        Intent pick = shadowOf(change).getNextStartedActivityForResult().intent;
        shadowOf(change).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("stationOneName",
                JsonUtil.fromJson("{\"stopName\":\"" + end + "\"}", SubwayStationBean.ListBean.OneBean.class)));
        return change;
    }

    private static int minutes(String text) {
        // Every non-digit is stripped, so "10分" yields 10; the digits of two separate numbers
        // would run together, and text with no digits throws NumberFormatException.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }
}
