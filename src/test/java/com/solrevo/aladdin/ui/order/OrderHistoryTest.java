/*
 * Tests the order list reached from the home screen's menu and the detail screen for one order.
 * Orders are created on the test server through ApiClient, outside the UI. Their stored records
 * from app.orders() are then edited directly to put them in a given status before the list opens.
 * openList and openDetail make the same taps a user would. Assertions read back both the screens
 * and the server's records, where index 0 is the newest order.
 */
package com.solrevo.aladdin.ui.order;

import static com.solrevo.aladdin.AppTestSupport.MOBILE;
import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.open;
import static com.solrevo.aladdin.AppTestSupport.text;
import static com.solrevo.aladdin.AppTestSupport.texts;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.api.ApiClient;
import com.solrevo.aladdin.bean.common.OrderDetailBean;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.server.TaxiHandler;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.order.ordernewdetail.OrderNewDetailActivity;
import com.solrevo.aladdin.ui.order.ordernewmain.OrderNewMainActivity;
import com.solrevo.aladdin.ui.texi.texicancel.TexiCancelOrderActivity;
import com.solrevo.aladdin.ui.texi.texiwait.TexiWaitActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The order history from the home screen's menu, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * The server's taxi handler, used to set the dispatch delay and to move an order through its
     * statuses.
     */
    private TaxiHandler taxi;
    private OrderNewMainActivity list;

    @Before
    public void signIn() {
        app.signIn(true);
        taxi = app.server.handler(TaxiHandler.class);
    }

    /**
     * Places an order for MOBILE from 天一广场 to 宁波站 and blocks until the server replies. Location
     * strings put the longitude first, and timeReserved is passed on as given.
     */
    private SendOrderBean order(String timeReserved) {
        return ApiClient.getInstance().getTaxiApi().sendOrder(MOBILE, "3", timeReserved, "121.5606,29.876", "天一广场",
                "121.5450,29.8650", "宁波站", "1", "").toBlocking().first();
    }

    /** An order taken at once, driven to the end; its sn. */
    private String finishedOrder() {
        // Set before order(), so this order is created with a zero dispatch delay.
        taxi.dispatchDelay = 0;
        String sn = order("").getSn();
        // The two drive steps run in this order, after which the list shows the order as finished,
        // as the first test checks.
        taxi.drive(sn, "4", "");
        taxi.drive(sn, "9", "");
        return sn;
    }

    /**
     * Index 0 is the newest order the server holds, so the index shifts whenever another order is
     * placed.
     */
    private Map<String, Object> serverOrder(int index) {
        return app.orders().get(index);
    }

    /** The order list, as the home screen's menu opens it. */
    private void openList() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.nav_order);
        // The list is opened through the menu, so it starts the same way the app starts it.
        list = open(home, OrderNewMainActivity.class);
    }

    private RecyclerView openList(int rows) throws Exception {
        openList();
        RecyclerView orders = list.findViewById(R.id.order_list);
        // Rows arrive only after the server replies, so the test waits for the expected count.
        waitFor(() -> orders.getChildCount() == rows);
        return orders;
    }

    /** The detail of the list's row, as a tap on it opens it. */
    private OrderNewDetailActivity openDetail(int row) throws Exception {
        // openList(1) expects exactly one order, so openDetail only serves tests that have placed
        // a single order.
        click(openList(1).getChildAt(row));
        return open(list, OrderNewDetailActivity.class);
    }

    @Test
    public void historyListsTheOrdersNewestFirstAndOpensThem() throws Exception {
        String finished = finishedOrder();
        order("");
        RecyclerView rows = openList(2);
        // The order placed second is the first row, which shows the list is newest first.
        assertEquals("司机正在赶来", text(rows.getChildAt(0), R.id.orderStatus));
        assertEquals("订单完成", text(rows.getChildAt(1), R.id.orderStatus));
        assertEquals("宁波站", text(rows.getChildAt(1), R.id.orderGetOffAddress));

        // A running order opens the wait screen at its pickup, while a finished one opens the
        // detail screen with its bean.
        click(rows.getChildAt(0));
        Intent wait = shadowOf(list).getNextStartedActivity();
        assertEquals(TexiWaitActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals("天一广场", wait.getStringExtra("poi"));
        click(rows.getChildAt(1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderNewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(finished, ((OrderDetailBean) detail.getSerializableExtra("orderlist")).getSn());
    }

    @Test
    public void finishedOrderShowsItsFareAndBooksTheTripBack() throws Exception {
        String sn = finishedOrder();
        OrderNewDetailActivity detail = openDetail(0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_finish_lin).getVisibility());
        // The fare line is shown only inside the finished layout, which must be visible.
        assertEquals("10.0元", text(detail.findViewById(R.id.order_finish_lin), R.id.order_finish_money_tv));

        shadowOf(detail).clickMenuItem(R.id.action_more);
        // The more menu opens as a popup whose content is a ListView; position 1 in it books the
        // trip back.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(items.getChildAt(1), 1, 1);
        waitFor(detail::isFinishing);
        // The trip back starts at the old destination's coordinates and heads for the old pickup;
        // serverOrder(0) now refers to that new order.
        assertEquals("121.5450,29.8650", serverOrder(0).get("location"));
        assertEquals("天一广场", serverOrder(0).get("destination_poi"));
        Intent wait = shadowOf(detail).getNextStartedActivity();
        assertEquals(serverOrder(0).get("sn"), wait.getStringExtra("dispatchsn"));
        // The wait screen gets the new order's sn, and the new pickup is the old destination.
        assertEquals("宁波站", wait.getStringExtra("poi"));
    }

    @Test
    public void emptyHistoryShowsTheEmptyState() throws Exception {
        openList();
        // The empty-state text appears inside the loading layout, while the list itself stays
        // hidden.
        waitFor(() -> texts(list.findViewById(R.id.loadingLayout)).contains("暂无订单数据"));
        assertFalse(list.findViewById(R.id.order_list).isShown());
    }

    @Test
    public void failedReservationLessThanAnHourAheadCannotBeBookedAgain() throws Exception {
        // A reservation due in half an hour, which the centre cancelled.
        order(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 1800000L)));
        // The status and its description are edited on the server's record after it is created, so
        // the detail screen reads them through the list. The date format drops seconds, so the due
        // time may fall up to a minute earlier but is still under an hour ahead.
        serverOrder(0).put("status", 14);
        serverOrder(0).put("statusDesc", "中心取消");
        OrderNewDetailActivity detail = openDetail(0);
        assertEquals("中心取消", text(detail.findViewById(R.id.appoint_fail_lin), R.id.appoint_fail_reason_tv));
        // With the reservation less than an hour ahead, the call-again row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.appoint_fail_callagain_rel).getVisibility());
    }

    /** The newest order on the server goes from 天一广场 to 宁波站, as the first did. */
    private void assertSentFromThePickup() {
        assertEquals("121.5606,29.876", serverOrder(0).get("location"));
        assertEquals("天一广场", serverOrder(0).get("poi"));
        assertEquals("宁波站", serverOrder(0).get("destination_poi"));
    }

    @Test
    public void failedOrderIsSentAgainFromItsPickup() throws Exception {
        // A taxi now that found no car.
        order("");
        // Only the status is changed here; the detail screen picks its failed layout from it.
        serverOrder(0).put("status", 10);
        OrderNewDetailActivity detail = openDetail(0);
        // The call-again row sends a new order with the failed one's pickup and destination, and
        // then the detail screen finishes.
        click(detail.findViewById(R.id.order_fail_callagain_rel));
        waitFor(detail::isFinishing);
        assertSentFromThePickup();
    }

    @Test
    public void failedReservationIsBookedAgainFromItsPickup() throws Exception {
        // A reservation two hours ahead, which the centre cancelled.
        order(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 7200000L)));
        serverOrder(0).put("status", 14);
        OrderNewDetailActivity detail = openDetail(0);
        // For a reservation, the call-again row asks first, and the dialog's positive button
        // confirms.
        click(detail.findViewById(R.id.appoint_fail_callagain_rel));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(detail::isFinishing);
        // The failed reservation stays on the server, and the new order is added alongside it.
        assertEquals(2, app.orders().size());
        assertSentFromThePickup();
    }

    @Test
    public void dispatchedReservationIsCancelledWithAReason() throws Exception {
        // A reservation due in twenty minutes, which the dispatch gives its car.
        order(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 1200000L)));
        // With no status edited, the reservation shows in its dispatched layout with the car's
        // plate.
        OrderNewDetailActivity detail = openDetail(0);
        assertEquals("浙B·T1001", text(detail.findViewById(R.id.appoint_execute_hurry_lin), R.id.appoint_execute_hurry_vehicle_tv));
        click(detail.findViewById(R.id.appoint_execute_hurry_cancelorder_rel));
        // The cancel button starts the reason screen for a result; the test builds that screen
        // from the captured intent because Robolectric does not launch it.
        ShadowActivity.IntentForResult reasons = shadowOf(detail).getNextStartedActivityForResult();
        TexiCancelOrderActivity cancel = Robolectric.buildActivity(TexiCancelOrderActivity.class, reasons.intent).setup().get();
        // The test chooses the second reason, whose text is what the server then stores as
        // cancelReason.
        click(cancel.findViewById(R.id.activity_texi_cancelorder_rb2));
        click(cancel.findViewById(R.id.activity_texi_cancelorder_bt));
        waitFor(cancel::isFinishing);

        assertEquals("成功取消叫车", ShadowToast.getTextOfLatestToast());
        // The server's record now holds status 30 and the chosen reason.
        assertEquals(30, serverOrder(0).get("status"));
        assertEquals("司机迟迟未到", serverOrder(0).get("cancelReason"));
        // Handing the reason screen's result back makes the detail screen start the home screen.
        shadowOf(detail).receiveResult(reasons.intent, Activity.RESULT_OK, shadowOf(cancel).getResultIntent());
        assertEquals(HomePageActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelTheServerRefusesKeepsTheReservation() throws Exception {
        order(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 7200000L)));
        OrderNewDetailActivity detail = openDetail(0);
        // Meanwhile the centre has cancelled it.
        serverOrder(0).put("status", 14);
        click(detail.findViewById(R.id.appoint_wait_cancelcall_rel));
        // Waits for any toast to appear, then checks that it is the refusal.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("订单当前不能取消", ShadowToast.getTextOfLatestToast());
        // The detail screen stays open after the refusal.
        assertFalse(detail.isFinishing());
    }
}
