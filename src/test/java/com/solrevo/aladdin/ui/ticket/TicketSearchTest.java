/*
 * Walks the bus ticket search from the home screen's ticket tab: choose a departure station, a
 * destination and a day, then search and page through the departures. Each picker is a separate
 * activity started for a result, and pick() hands that result back to the home activity so the
 * tab's fields update. Lists loaded from the network are awaited with waitFor. The second test
 * builds the destination and list screens straight from intents, to reach their empty and
 * last-page states without going through the tab.
 */
package com.solrevo.aladdin.ui.ticket;

import static com.solrevo.aladdin.AppTestSupport.open;
import static com.solrevo.aladdin.AppTestSupport.openTab;
import static com.solrevo.aladdin.AppTestSupport.tab;
import static com.solrevo.aladdin.AppTestSupport.text;
import static com.solrevo.aladdin.AppTestSupport.texts;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.ticket.ticketdetail.TicketDetailActivity;
import com.solrevo.aladdin.ui.ticket.ticketendstation.TicketEndStationActivity;
import com.solrevo.aladdin.ui.ticket.ticketlist.TicketListActivity;
import com.solrevo.aladdin.ui.ticket.ticketstation.TicketStationActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketSearchTest {
    /**
     * Held as a JUnit rule, so its setup and teardown wrap every test in this class.
     */
    @Rule
    public AppTestSupport support = new AppTestSupport();
    /** The ticket tab's view: the other tabs' views may hold the same ids. */
    private View tab;

    /**
     * Opens the home screen on the tab titled 汽车票 and keeps that tab's view in the field, so later
     * lookups by id stay inside it.
     */
    private HomePageActivity openTicketTab() {
        HomePageActivity home = openTab("汽车票");
        tab = tab(home);
        return home;
    }

    /** Hands the picker's result back to the home screen's tab. */
    private static void pick(HomePageActivity home, Activity picker) {
        // The request the tab started is what the result is matched against. Idling the main
        // looper afterwards runs any work the result posts before the test reads the tab.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the rows that show, each row's texts joined by " ". */
    private static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void searchesTheDeparturesOfADay() throws Exception {
        HomePageActivity home = openTicketTab();

        tab.findViewById(R.id.originRel).performClick();
        TicketStationActivity departures = open(home, TicketStationActivity.class);
        RecyclerView stations = departures.findViewById(R.id.stationList);
        // The stations load asynchronously, so the test waits until exactly four rows show before
        // reading them.
        waitFor(() -> stations.getChildCount() == 4);
        // The server's rows 0 and 4 are left out.
        assertEquals("汽车南站 始发上海、杭州、绍兴、湖州、宁海、象山、余姚、慈溪等方向的高速、快客班车", rows(stations).get(0));
        assertEquals("汽车东站 始发舟山方向的定线定班客车", rows(stations).get(1));
        assertTrue(rows(stations).get(2).startsWith("汽车北站") && rows(stations).get(3).startsWith("汽车西站"));
        stations.getChildAt(0).performClick();
        pick(home, departures);
        assertEquals("汽车南站", text(tab, R.id.origin));

        tab.findViewById(R.id.destinationRel).performClick();
        TicketEndStationActivity destinations = open(home, TicketEndStationActivity.class);
        ListView list = destinations.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 4);
        // The first row of each letter group also carries its letter, so the four rows are two H
        // places and two S places. The item clicked at position 2 below is therefore 上海.
        assertEquals("[H 杭州, 湖州, S 上海, 绍兴]", rows(list).toString());
        View words = destinations.findViewById(R.id.words);
        long now = SystemClock.uptimeMillis();
        // A touch at 18.5/26 of the index bar's height falls in the middle of the nineteenth of 26
        // equal slots, S. The overlay tv then shows that letter.
        words.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, words.getHeight() * 18.5f / 26, 0));
        assertEquals("S", text(destinations, R.id.tv));
        shadowOf(list).performItemClick(2);
        pick(home, destinations);
        assertEquals("上海", text(tab, R.id.destination));

        tab.findViewById(R.id.datePickerRel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date picker is a fragment looked up by its tag. It can be found only after idling
        // has let the fragment transaction run.
        DatePickerDialog picker = (DatePickerDialog) home.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday is out of range. Adding 32 days gives today plus 31, which is also out of
        // range.
        assertTrue(picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        day.add(Calendar.DAY_OF_MONTH, 32);
        assertTrue(picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        // Going back 30 days gives today plus 1 (-1 + 32 - 30), that is tomorrow, which the date
        // label then marks 明天.
        day.add(Calendar.DAY_OF_MONTH, -30);
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Calendar months count from zero, hence the plus one for the month shown.
        assertEquals((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日  明天", text(tab, R.id.date));

        tab.findViewById(R.id.search).performClick();
        TicketListActivity tickets = open(home, TicketListActivity.class);
        RecyclerView ticketList = tickets.findViewById(R.id.ticketList);
        waitFor(() -> ticketList.getChildCount() > 0);
        assertEquals("06:30 班次 N101 ¥98.0", rows(ticketList).get(0));
        // The first page was a refresh: pulling to refresh again stays possible.
        assertTrue(tickets.findViewById(R.id.refreshLayout).isEnabled());
        // 14 departures: the second page has the last 4, and the list says there are no more.
        ticketList.scrollToPosition(10);
        // A page holds 10 departures. Scrolling to position 10 loads the second page, after which
        // the adapter holds one row more than the 14 departures.
        waitFor(() -> ticketList.getAdapter().getItemCount() == 15);
        ticketList.scrollToPosition(14);
        waitFor(() -> rows(ticketList).contains("没有更多数据"));
        // Only the intent that clicking a departure starts is checked; the detail activity itself
        // is not run.
        ticketList.getChildAt(0).performClick();
        assertEquals(TicketDetailActivity.class.getName(),
                shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the list screen from the extras the tab would pass, with the ids reused as display
     * names. busDate holds tomorrow's year, zero-based month and day of month.
     */
    private TicketListActivity openTickets(String origin, String destination) {
        Bundle search = new Bundle();
        search.putString("originId", origin);
        search.putString("destinationId", destination);
        search.putString("originName", origin);
        search.putString("destinationName", destination);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        search.putIntArray("busDate", new int[]{tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH),
                tomorrow.get(Calendar.DAY_OF_MONTH)});
        return Robolectric.buildActivity(TicketListActivity.class,
                new Intent().putExtras(search)).setup().get();
    }

    @Test
    public void missingStationsNoDeparturesAndTheLastPage() throws Exception {
        HomePageActivity home = openTicketTab();
        tab.findViewById(R.id.destinationRel).performClick();
        // Choosing a destination before a departure is refused with a toast, and so is searching
        // without one. Neither action starts an activity.
        assertEquals("请先选择出发地", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.search).performClick();
        assertEquals("请输入出发地", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).peekNextStartedActivity());

        // A departure station with no lines has no destinations.
        TicketEndStationActivity noDestinations = Robolectric.buildActivity(TicketEndStationActivity.class,
                new Intent().putExtra("id", "720574008")).setup().get();
        waitFor(() -> texts(noDestinations.findViewById(R.id.loadingLayout)).contains("暂无目的地站点信息"));

        // No line from the east station to Shanghai.
        TicketListActivity none = openTickets("720574004", "3101");
        waitFor(() -> texts(none.findViewById(R.id.loadingLayout)).contains("当天暂无班次"));

        // Exactly one page: the next one comes back with no list.
        TicketListActivity full = openTickets("720574001", "3322");
        RecyclerView list = full.findViewById(R.id.ticketList);
        waitFor(() -> list.getChildCount() > 0);
        // With exactly one full page of 10, position 10 is past its end. Scrolling there triggers
        // the request for the next page, whose empty answer ends the list.
        list.scrollToPosition(10);
        waitFor(() -> rows(list).contains("没有更多数据"));
    }
}
