/*
 * Drives the ticket detail screen under Robolectric. Each test fills passenger rows of
 * passengersList, confirms or cancels them, and then reads back both the rows and the strip of
 * names in ticketNameList. The helpers lay the window out again before every lookup, because a
 * row's view holder exists only after the list has been laid out. The only state the tests share
 * is the activity, which is built afresh before each one.
 */
package com.solrevo.aladdin.ui.ticket;

import static com.solrevo.aladdin.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.ui.ticket.ticketdetail.TicketDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailActivityTest {
    private TicketDetailActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(TicketDetailActivity.class).setup().get();
    }

    /**
     * Idles the main looper and then measures and lays out the whole window at a fixed 480 by
     * 1600, so that RecyclerView binds its rows. findViewHolderForAdapterPosition gives null for a
     * position that is not laid out, so asking for such a row ends in a NullPointerException on
     * itemView.
     */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.passengersList);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fetches the row again before each step, because setting text or clicking can rebind the
     * list. Confirm is clicked last, once both fields hold their text.
     */
    private void fill(int position, String name, String id) {
        ((EditText) row(position).findViewById(R.id.name)).setText(name);
        ((EditText) row(position).findViewById(R.id.id)).setText(id);
        row(position).findViewById(R.id.confirm).performClick();
    }

    /**
     * Calling row(0) first forces a layout so that the strip's children are current. Each name is
     * prefixed with '*' when its view is enabled, and the names are joined by single spaces. An
     * enabled first name and a disabled second one give "*A B", and an empty strip gives "".
     */
    private String strip() {
        RecyclerView names = activity.findViewById(R.id.ticketNameList);
        row(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.getChildCount(); i++) {
            TextView name = names.getChildAt(i).findViewById(R.id.ticketname);
            text.append(name.isEnabled() ? "*" : "").append(name.getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void addsAnAdultAndAChild() {
        fill(0, "张三", "11010519900307451x");
        // Adds a second row as a child passenger, which is why its ticketType later reads 儿童票.
        activity.findViewById(R.id.addChildRel).performClick();
        fill(1, "李四", "330203198511203620");

        assertEquals(View.VISIBLE, row(0).findViewById(R.id.showRel).getVisibility());
        // The x typed in lower case at the end of the ID is shown in upper case.
        assertEquals("11010519900307451X", text(row(0), R.id.showId));
        assertEquals("儿童票", text(row(1), R.id.ticketType));
        assertEquals("*张三 李四", strip());
    }

    @Test
    public void wrongIdAndTheNameStrip() {
        // Two clicks add rows 1 and 2 after the row that the screen starts with, so row(2) exists
        // later on.
        activity.findViewById(R.id.addAdultRel).performClick();
        activity.findViewById(R.id.addAdultRel).performClick();
        // A wrong check digit, then a birth date that does not exist.
        fill(1, "李四", "330203198511203621");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        fill(1, "李四", "330203198502303620");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // A rejected ID leaves the row in its input state and adds nothing to the strip.
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.inputRel).getVisibility());
        assertEquals("", strip());

        // The first confirmed name is the selected one, whichever row it is on.
        fill(1, "李四", "330203198511203620");
        assertEquals("*李四", strip());
        // Edited and confirmed again: still once.
        row(1).findViewById(R.id.editRel).performClick();
        row(1).findViewById(R.id.confirm).performClick();
        assertEquals("*李四", strip());
        // A cancel rebuilds the strip from every name, confirmed or not.
        ((EditText) row(0).findViewById(R.id.name)).setText("张三");
        row(2).findViewById(R.id.cancel).performClick();
        assertEquals("*张三 李四", strip());
        // Confirmed after the cancel put the name in: still once.
        fill(0, "张三", "11010519900307451x");
        assertEquals("*张三 李四", strip());
    }
}
