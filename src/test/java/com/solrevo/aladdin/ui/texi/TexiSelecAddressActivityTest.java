/*
 * Exercises the taxi address picker as it opens for a destination, with search results, history
 * and frequent addresses served by the test server. Each test builds a picker with the same
 * extras, waits for a list to reach an exact row count, and reads the place the picker returns
 * through its result intent. Signing in changes the frequent-address chips from a prompt to log in
 * into server data. An unset chip leads to the frequent-address screen, whose own picker run
 * stores a place that later pickers return.
 */
package com.solrevo.aladdin.ui.texi;

import static com.solrevo.aladdin.AppTestSupport.click;
import static com.solrevo.aladdin.AppTestSupport.text;
import static com.solrevo.aladdin.AppTestSupport.userdata;
import static com.solrevo.aladdin.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solrevo.aladdin.AppTestSupport;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.ui.login.LoginActivity;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelecAddressActivity;
import com.solrevo.aladdin.ui.user.userfreadd.UserFrequentAddressActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The address picker, opened for a destination as the taxi tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class TexiSelecAddressActivityTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private TexiSelecAddressActivity open() {
        // Each call builds a new picker, which is how the tests check what persists across
        // openings.
        return picker().setup().get();
    }

    private static ActivityController<TexiSelecAddressActivity> picker() {
        // These extras open the picker in destination mode with no destination already filled in.
        return Robolectric.buildActivity(TexiSelecAddressActivity.class, new Intent()
                .putExtra("choosepoi", "chooseDestination").putExtra("destinpoi", ""));
    }

    private static RecyclerView list(Activity activity, int id, int rows) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        // Waits for exactly the given number of rows, so too many results also keep it waiting.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void pickedPlacesAreListedUntilCleared() throws Exception {
        TexiSelecAddressActivity picker = open();
        ((EditText) picker.findViewById(R.id.searchTextView)).setText("天一");
        // Searching "天一" yields one result, and tapping it returns the place name under
        // "locationpoi".
        click(list(picker, R.id.activity_search_list, 1).getChildAt(0));
        assertEquals("天一广场", shadowOf(picker).getResultIntent().getStringExtra("locationpoi"));

        picker = open();
        // A new picker lists the place picked above, so history outlives the activity.
        RecyclerView history = list(picker, R.id.activity_texi_selectaddress_history_lv, 1);
        assertEquals("天一广场", text(history.getChildAt(0), R.id.activity_texi_selectaddress_suggestaddresslist_item_poi));
        // Clearing hides the list at once, and a later picker shows it hidden and empty.
        click(picker.findViewById(R.id.activity_texi_selectaddress_delete_record));
        assertEquals(View.GONE, history.getVisibility());
        history = open().findViewById(R.id.activity_texi_selectaddress_history_lv);
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void resultsOfEarlierTextGoAsTheTextChanges() throws Exception {
        TexiSelecAddressActivity picker = open();
        EditText box = picker.findViewById(R.id.searchTextView);
        box.setText("宁波");
        RecyclerView results = list(picker, R.id.activity_search_list, 4);
        // The user types on and scrolls before the new search answers.
        box.append("大");
        results.scrollBy(0, 2000);
        // The answer for "宁波大" replaces the four earlier rows with two.
        results = list(picker, R.id.activity_search_list, 2);
        assertEquals("宁波大剧院", text(results.getChildAt(0), R.id.activity_texi_selectaddress_suggestaddresslist_item_poi));
    }

    @Test
    public void frequentAddressesNeedSignInAndComeFromTheServer() throws Exception {
        TexiSelecAddressActivity picker = open();
        click(list(picker, R.id.activity_texi_selectaddress_scrollview_freqAddrLv, 3).getChildAt(0));
        // Signed out, a frequent-address chip leads to login, tagged "freadd" in the "login"
        // extra.
        Intent login = shadowOf(picker).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("freadd", login.getStringExtra("login"));

        app.signIn(true);
        RecyclerView chips = list(picker = open(), R.id.activity_texi_selectaddress_scrollview_freqAddrLv, 3);
        // The chips are filled from the server after sign-in, and the third chip's label settles
        // on "超市".
        waitFor(() -> "超市".equals(text(chips.getChildAt(2), R.id.activity_texi_selectaddress_freqaddress_tv)));
        click(chips.getChildAt(0));
        assertEquals("月湖公园", shadowOf(picker).getResultIntent().getStringExtra("locationpoi"));
        // The chip returns the server's coordinates along with the name.
        assertEquals(29.868, shadowOf(picker).getResultIntent().getDoubleExtra("locationLat", 0), 1e-9);

        // The third chip has no place set, so tapping it opens the frequent-address screen instead
        // of returning a result.
        click(chips.getChildAt(2));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(UserFrequentAddressActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView mine = list(Robolectric.buildActivity(UserFrequentAddressActivity.class, next).setup().get(),
                R.id.frequent_address_list, 3);
        assertEquals("月湖公园", text(mine.getChildAt(0), android.R.id.text2));
        assertEquals("未设置", text(mine.getChildAt(2), android.R.id.text2));
    }

    @Test
    public void frequentAddressesThatFailToReloadOnReturnAreNotShown() throws Exception {
        app.signIn(true);
        ActivityController<TexiSelecAddressActivity> picker = picker().setup();
        RecyclerView chips = list(picker.get(), R.id.activity_texi_selectaddress_scrollview_freqAddrLv, 3);
        waitFor(() -> "超市".equals(text(chips.getChildAt(2), R.id.activity_texi_selectaddress_freqaddress_tv)));
        // Stopping the server between stop and restart makes the reload on return fail, which
        // shows a toast and leaves no chips.
        picker.pause().stop();
        app.server.stop();
        picker.restart().resume();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        list(picker.get(), R.id.activity_texi_selectaddress_scrollview_freqAddrLv, 0);
    }

    @Test
    public void aNewUserSetsAPlaceForHome() throws Exception {
        app.server.signIn("13900139000", "5678");
        // commit writes the credentials synchronously, so the picker built next reads them.
        userdata().edit().putString("mobile", "13900139000").putString("code", "5678").commit();
        TexiSelecAddressActivity picker = open();
        // This user has nothing set, so even the first chip leads to the frequent-address screen.
        click(list(picker, R.id.activity_texi_selectaddress_scrollview_freqAddrLv, 3).getChildAt(0));
        UserFrequentAddressActivity mine = AppTestSupport.open(picker, UserFrequentAddressActivity.class);
        RecyclerView tags = list(mine, R.id.frequent_address_list, 3);
        assertEquals("未设置", text(tags.getChildAt(0), android.R.id.text2));

        click(tags.getChildAt(0));
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        TexiSelecAddressActivity places = Robolectric.buildActivity(TexiSelecAddressActivity.class, pick).setup().get();
        ((EditText) places.findViewById(R.id.searchTextView)).setText("天一");
        click(list(places, R.id.activity_search_list, 1).getChildAt(0));
        // The inner picker's result is passed back as the answer to the frequent-address screen's
        // request, setting its first tag.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        waitFor(() -> "天一广场".equals(text(tags.getChildAt(0), android.R.id.text2)));

        click(list(picker = open(), R.id.activity_texi_selectaddress_scrollview_freqAddrLv, 3).getChildAt(0));
        assertEquals("天一广场", shadowOf(picker).getResultIntent().getStringExtra("locationpoi"));
        // A later picker returns the stored place with the same latitude the search produced.
        assertEquals(shadowOf(places).getResultIntent().getDoubleExtra("locationLat", 0),
                shadowOf(picker).getResultIntent().getDoubleExtra("locationLat", 0), 1e-9);
    }
}
