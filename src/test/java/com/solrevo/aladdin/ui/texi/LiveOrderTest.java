/*
 * Drives a taxi order against the test server's TaxiHandler, with RxJava's computation scheduler
 * replaced by a TestScheduler. The screens' timers therefore move only when the test advances that
 * clock. Each step changes the handler's state, such as dispatch delay, car position or order
 * status, then advances one poll and waits for the wait screen to reflect it. The same helpers
 * cover cancelling without a reason, a failed dispatch followed by calling again, and reservations
 * made through the appointment screen. The reservation steps check the fee dialog, the server-side
 * record, an expired session and how the time wheels clamp early times.
 */
package com.solrevo.aladdin.ui.texi;

import static com.solrevo.aladdin.AppTestSupport.MOBILE;
import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.open;
import static com.solrevo.aladdin.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.server.TaxiHandler;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.texi.texiappointment.TexiAppointmnetActivity;
import com.solrevo.aladdin.ui.texi.texicancel.TexiCancelOrderActivity;
import com.solrevo.aladdin.ui.texi.texiwait.TexiWaitActivity;
import com.solrevo.aladdin.widget.wheelpick.AbstractWheel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** A live order on the wait screen, the reason screen, and a reservation. */
@RunWith(RobolectricTestRunner.class)
public class LiveOrderTest {
    /**
     * The rule supplies the test server, sign-in and the list of orders it has recorded.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /** The clock of the wait screen's polling (15 s) and trip timer (7 s). */
    private final TestScheduler clock = new TestScheduler();
    private TaxiHandler taxi;

    @Before
    public void setUp() {
        // Every request for the computation scheduler returns the shared TestScheduler, so polling
        // and trip timers fire only on advanceTimeBy or triggerActions.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        taxi = app.server.handler(TaxiHandler.class);
    }

    @After
    public void tearDown() {
        // Resetting the hooks keeps the substituted scheduler from leaking into later tests in the
        // same JVM.
        RxJavaHooks.reset();
    }

    /** Lets the polling clock and the main looper run until the condition holds. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        AppTestSupport.waitFor(() -> {
            // triggerActions runs actions that are already due without moving the clock, so each
            // retry of the wait flushes them without firing a new poll.
            clock.triggerActions();
            return condition.getAsBoolean();
        });
    }

    /** The next poll of the wait screen, 15 s on. */
    private void poll() {
        // Fifteen seconds is one polling period, so each call fires exactly one poll.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
    }

    private TexiWaitActivity openWait(String pickup) {
        // The order is sent straight through the API client and blocks for the answer, whose
        // dispatch and client serial numbers the wait screen needs in its intent.
        SendOrderBean sent = ApiClient.getInstance().getTaxiApi().sendOrder(MOBILE, "3", "", pickup, "天一广场",
                "121.5450,29.8650", "宁波站", "1", "").toBlocking().first();
        return Robolectric.buildActivity(TexiWaitActivity.class, new Intent().putExtra("dispatchsn", sent.getSn())
                .putExtra("clientsn", sent.getClientSn()).putExtra("startpoint", pickup).putExtra("destination", "121.5450,29.8650")
                .putExtra("poi", "天一广场").putExtra("destination_poi", "宁波站")).setup().get();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static MaterialDialog dialog() {
        // Yields null when no dialog has been shown, which is why the completion wait also checks
        // for null.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void orderFromTheTaxiTabIsTakenAndFinished() throws Exception {
        app.signIn(true);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The pickup address fills in asynchronously, and calling a taxi before it appears would
        // send no pickup.
        waitFor(() -> text(home, R.id.getOnAddress).length() > 0);
        click(home.findViewById(R.id.getOffAddressRel));
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("locationLat", 29.865).putExtra("locationLng", 121.545).putExtra("locationpoi", "宁波站"));
        // Clearing the queue drops the destination picker's intent, so the next peek sees only
        // what the call-taxi button starts.
        shadowOf(home).clearNextStartedActivities();
        click(home.findViewById(R.id.callTaxi));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        TexiWaitActivity wait = open(home, TexiWaitActivity.class);
        waitFor(() -> shown(wait, R.id.cancel_calltexi_tv));
        assertEquals("等待应答", text(wait, R.id.toolbar_title_tv));
        // A tap on the pickup before any car is on the map.
        AMap map = ((MapView) wait.findViewById(R.id.mapview)).getMap();
        map.tap(map.getMapScreenMarkers().get(0));
        // Tapping the pickup marker before a car is assigned opens no info window.
        assertNull(map.getInfoWindowMarker());

        // With no dispatch delay, the very next poll finds the order taken.
        taxi.dispatchDelay = 0;
        poll();
        waitFor(() -> shown(wait, R.id.activity_order_waitTexi_lin));
        assertEquals("叫车成功", text(wait, R.id.toolbar_title_tv));
        assertTrue(text(wait, R.id.activity_order_texiinfo_tv).contains("车牌为浙B·T1001的张建国师傅正在向您赶来"));
        assertFalse(shown(wait, R.id.cancel_oreder_tv));
        // Taking the order triggers a vibration in the pattern 300, 300.
        assertArrayEquals(new long[]{300, 300}, shadowOf((Vibrator) wait.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        // The drive route from the car to the pickup; the car moves on, and the route is planned again.
        waitFor(() -> map.getPolylines().size() == 1);
        String sn = app.orders().get(0).get("sn").toString();
        taxi.drive(sn, "", "121.5560,29.8740");
        poll();
        waitFor(() -> map.getPolylines().size() == 2);

        // The handler's status "4" moves the screen to the driving-to-destination state, and "9"
        // shows the completion dialog.
        taxi.drive(sn, "4", "");
        poll();
        waitFor(() -> shown(wait, R.id.activity_order_goDes_lin));
        assertEquals("驶往目的地", text(wait, R.id.toolbar_title_tv));

        taxi.drive(sn, "9", "");
        poll();
        waitFor(() -> dialog() != null && "订单完成".equals(dialog().getContentView().getText().toString()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent back = shadowOf(wait).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), back.getComponent().getClassName());
        // The default of true means this fails unless the extra is present and explicitly false.
        assertFalse(back.getBooleanExtra("getcurrent", true));
    }

    @Test
    public void cancelWithoutAReasonSendsNothing() throws Exception {
        app.signIn(true);
        TexiCancelOrderActivity cancel = Robolectric.buildActivity(TexiCancelOrderActivity.class,
                new Intent().putExtra("dispatchsn", "D1").putExtra("clientsn", "C1")).setup().get();
        click(cancel.findViewById(R.id.activity_texi_cancelorder_bt));
        // Without a chosen reason, the button only shows a toast; the screen stays open and no
        // dialog appears.
        assertEquals("请选择一项取消订单的理由", ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void noFreeTaxiNearThenCallingAgainFollowsTheNewOrder() throws Exception {
        app.signIn(true);
        taxi.dispatchDelay = 0;
        // With no dispatch delay, a pickup this far from the others makes the server answer that
        // no taxi is free; the order is left with status 10.
        TexiWaitActivity wait = openWait("121.3000,29.7000");
        waitFor(() -> shown(wait, R.id.activity_order_callagain_btn));
        assertEquals("重新招车", text(wait, R.id.toolbar_title_tv));
        assertEquals(10, app.orders().get(0).get("status"));

        // A long delay keeps the new order unanswered, so the screen stays in its waiting state
        // for the assertions.
        taxi.dispatchDelay = 60000;
        click(wait.findViewById(R.id.activity_order_callagain_btn));
        waitFor(() -> "等待应答".equals(text(wait, R.id.toolbar_title_tv)));
        assertEquals(2, app.orders().size());
        assertEquals("天一广场", app.orders().get(0).get("poi"));
        // After calling again, the server holds two orders, and the one at index 0 carries the
        // same pickup place with status 1.
        assertEquals(1, app.orders().get(0).get("status"));
    }

    private TexiAppointmnetActivity openAppointment() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The reservation screen is reached through the navigation menu, as a user would reach it.
        shadowOf(home).clickMenuItem(R.id.nav_appoint);
        return open(home, TexiAppointmnetActivity.class);
    }

    /** Picks a place in the address picker opened from that row. */
    private static void pick(TexiAppointmnetActivity screen, int row, String poi, double lat, double lng) {
        click(screen.findViewById(row));
        // The picker's request intent is answered with the place name and coordinates under the
        // keys the screen reads.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("locationpoi", poi).putExtra("locationLat", lat).putExtra("locationLng", lng));
    }

    /** Sends a reservation for tomorrow, at the default hour; returns the answer's dialog. */
    private MaterialDialog reserveForTomorrow(TexiAppointmnetActivity screen) throws Exception {
        pick(screen, R.id.activity_texi_appointment_depart_rel, "天一广场", 29.876, 121.5606);
        pick(screen, R.id.activity_texi_appointment_end_rel, "宁波站", 29.865, 121.545);
        // Opening the time panel exposes the wheels; setting the date wheel to item 1 chooses
        // tomorrow before confirming.
        click(screen.findViewById(R.id.activity_texi_appointment_timetogo));
        ((AbstractWheel) screen.findViewById(R.id.activity_texi_appiontment_date)).setCurrentItem(1, true);
        click(screen.findViewById(R.id.activity_texi_appiontment_bottom_time_ok));
        click(screen.findViewById(R.id.activity_texi_appointment_sendorder_bt));
        MaterialDialog fee = dialog();
        // Every reservation first asks for confirmation of the extra fee; pressing the positive
        // button sends the order.
        assertEquals("预约将会收取额外的5元预约费", fee.getContentView().getText().toString());
        fee.getActionButton(DialogAction.POSITIVE).performClick();
        // The wait ends on a dialog titled with "下单" on success or on any toast on failure, so
        // both outcomes return through this helper.
        waitFor(() -> dialog().getTitleView().getText().toString().startsWith("下单") || ShadowToast.shownToastCount() > 0);
        return dialog();
    }

    @Test
    public void reservationForTomorrowIsSentAndLeadsHome() throws Exception {
        app.signIn(true);
        TexiAppointmnetActivity screen = openAppointment();
        // Tomorrow's date is taken before sending, so it can be compared with the reserved time
        // the server stored.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        MaterialDialog done = reserveForTomorrow(screen);
        assertEquals("下单成功", done.getTitleView().getText().toString());
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        // The stored reservation is tomorrow's date and the time the screen shows, joined by one
        // space.
        assertEquals(day + " " + text(screen, R.id.activity_texi_appointment_showtime), app.orders().get(0).get("timeReserved"));
        // The pickup is stored as "longitude,latitude", here built from latitude 29.876 and
        // longitude 121.5606.
        assertEquals("121.5606,29.876", app.orders().get(0).get("location"));
        assertEquals(0, app.orders().get(0).get("status"));

        done.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(HomePageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reservationWithAnExpiredSessionIsNotPlaced() throws Exception {
        // Signing in with an invalid session makes the server reject the reservation, which shows
        // a toast and records no order.
        app.signIn(false);
        reserveForTomorrow(openAppointment());
        assertEquals("会话过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(app.orders().isEmpty());
    }

    /** Opens the reservation screen in a time zone where it is that hour now. */
    private TexiAppointmnetActivity openAppointmentAt(int hour) {
        // Example: when the UTC hour is 15 and the target is 10, floorMod(-5, 24) gives 19, and 19
        // > 12 turns it into -5, so "GMT-5".
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
        // Offsets fall within -11 to +12, and "%+d" always writes a sign, so the zone ID is valid
        // even at offset 0 ("GMT+0").
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
        return openAppointment();
    }

    @Test
    public void timeEarlierThanAnHourAheadGoesBackToTheEarliest() {
        // Late in the evening the earliest time is tomorrow's: the run takes a time zone where it is ten o'clock.
        TimeZone zone = TimeZone.getDefault();
        try {
            TexiAppointmnetActivity screen = openAppointmentAt(10);
            AbstractWheel hours = screen.findViewById(R.id.activity_texi_appiontment_hour);
            hours.setCurrentItem(10, true);
            // At ten o'clock, eleven is the earliest allowed hour, so choosing 10 moves the wheel
            // forward to 11.
            assertEquals(11, hours.getCurrentItem());

            // From eleven at night, today has no time left: back to tomorrow's earliest, at midnight.
            screen = openAppointmentAt(23);
            AbstractWheel days = screen.findViewById(R.id.activity_texi_appiontment_date);
            days.setCurrentItem(0, true);
            assertEquals(1, days.getCurrentItem());
            // At 23:00, choosing today moves the date wheel to tomorrow and the hour wheel to its
            // first item.
            assertEquals(0, ((AbstractWheel) screen.findViewById(R.id.activity_texi_appiontment_hour)).getCurrentItem());
        } finally {
            // The default zone is JVM-wide, so it is restored even if an assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
