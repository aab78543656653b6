/*
 * Drives the Tracker screen through Robolectric, reached from Main and Home as a user would. Tests
 * type a number, tap Search and read the result panel's operator, location and logo. Others open
 * the country-code picker dialog and filter, pick or clear its list. Each test builds its own
 * activities through openTracker, so no screen state passes between tests.
 */
package briralor.mobilenumberlocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ccp.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Tracker screen reached from the launcher: number lookups, the country picker, its links. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /** Builds the activity that {@code from} started last, checking it is {@code expected}. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // The intent is removed from the queue as it is read; a screen that started nothing gives
        // null and the test fails on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start and resume so its views and listeners
        // exist.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Main's Start, then Home's Tracker tile. */
    private static Tracker openTracker() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.Start_Btn).performClick();
        Home home = follow(main, Home.class);
        home.findViewById(R.id.Tracker_Iv).performClick();
        return follow(home, Tracker.class);
    }

    /** Types {@code number} and taps Search. */
    private static Tracker search(String number) {
        Tracker tracker = openTracker();
        ((EditText) tracker.findViewById(R.id.Tracker_edtText)).setText(number);
        tracker.findViewById(R.id.Search_Iv).performClick();
        return tracker;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int logo(Activity a) {
        ImageView logo = (ImageView) a.findViewById(R.id.Operator_Iv);
        // 0 stands for no drawable, so the toll-free and unknown cases compare the logo with 0.
        return logo.getDrawable() == null ? 0 : shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mobileNumberShowsAirtelDelhiWithItsLogo() {
        Tracker t = search("9810012345");
        assertEquals(View.VISIBLE, t.findViewById(R.id.textLL).getVisibility());
        // The operator line joins the operator's short name and company name with " - ".
        assertEquals("Airtel - Bharti Airtel Ltd.", text(t, R.id.textOperator));
        assertEquals("Delhi", text(t, R.id.textLocation));
        assertEquals(R.drawable.airtel, logo(t));
    }

    @Test
    public void numberTypedWithPlus91ShowsVodafoneMumbai() {
        // The +91 prefix is stripped before the lookup.
        Tracker t = search("+919820012345");
        assertEquals("Vodafone - Vodafone India Ltd.", text(t, R.id.textOperator));
        assertEquals("Mumbai", text(t, R.id.textLocation));
        assertEquals(R.drawable.voda, logo(t));
    }

    @Test
    public void fixedRangeSeriesShowsTataIndicom() {
        // 9212 lies in the 9200..9499 range, where the operator is fixed rather than read from the
        // table.
        Tracker t = search("9212345678");
        assertEquals("Indicom - TATA Teleservices Ltd.", text(t, R.id.textOperator));
        assertEquals("Delhi", text(t, R.id.textLocation));
        assertEquals(R.drawable.indicom, logo(t));
    }

    @Test
    public void landlineShowsItsCity() {
        Tracker t = search("01123456789");
        assertEquals("NEW DELHI Landline", text(t, R.id.textLocation));
        assertEquals(R.drawable.landline, logo(t));
    }

    @Test
    public void number1800IsTollFree() {
        Tracker t = search("18001234567");
        assertEquals("Toll Free Number", text(t, R.id.textLocation));
        // Toll-free numbers get no logo at all.
        assertEquals(0, logo(t));
    }

    @Test
    public void unknownNumberShowsUnknownLocation() {
        Tracker t = search("5555");
        assertEquals("Unknown Location", text(t, R.id.textLocation));
        // An unknown number clears the operator text to empty.
        assertEquals("", text(t, R.id.textOperator));
    }

    @Test
    public void emptyInputToastsAndShowsNoResult() {
        // Blank input counts as empty: a toast asks for a number and the result panel stays GONE.
        Tracker t = search("  ");
        assertEquals("Please Enter a Number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, t.findViewById(R.id.textLL).getVisibility());
    }

    @Test
    public void logsAndContactsControlsOpenTheirScreens() {
        Tracker t = openTracker();
        t.findViewById(R.id.Logs_Iv).performClick();
        assertEquals(Logs.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        t = openTracker();
        t.findViewById(R.id.Contacts_Iv).performClick();
        assertEquals(Contacts.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the picker's dialog and types {@code query} in its search field. */
    private static Dialog searchCountries(CountryCodePicker picker, String query) {
        // The click opens the dialog; idling lets the search filter run before the list is read.
        picker.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText_search)).setText(query);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void pickingUnitedKingdomShowsPlus44AndItsNumbersAreUnknown() {
        Tracker t = openTracker();
        CountryCodePicker picker = (CountryCodePicker) t.findViewById(R.id.ccp);
        // The picker's first child shows the selected code, +91 by default.
        assertEquals("+91", ((TextView) picker.getChildAt(0)).getText().toString());
        Dialog dialog = searchCountries(picker, "united");
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_countryDialog);
        // "united" is expected to match three countries.
        assertEquals(3, list.getChildCount());
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v.findViewById(R.id.textView_countryName)).getText().toString().equals("UNITED-KINGDOM")) {
                assertEquals("+44", ((TextView) v.findViewById(R.id.textView_code)).getText().toString());
                row = v;
            }
        }
        // row stays null, and the click throws, if no UNITED-KINGDOM row was listed.
        row.performClick();
        // Choosing a row closes the dialog and puts its code on the picker.
        assertFalse(dialog.isShowing());
        assertEquals("+44", ((TextView) picker.getChildAt(0)).getText().toString());
        // An Airtel series under India, but the finder knows India's numbers only.
        ((EditText) t.findViewById(R.id.Tracker_edtText)).setText("9810012345");
        t.findViewById(R.id.Search_Iv).performClick();
        assertEquals("Unknown Location", text(t, R.id.textLocation));
        assertEquals("", text(t, R.id.textOperator));
        assertEquals(0, logo(t));
    }

    @Test
    public void searchWithoutMatchShowsNoResultAndClearBringsAllBack() {
        CountryCodePicker picker = (CountryCodePicker) openTracker().findViewById(R.id.ccp);
        // "zzz" matches no country name.
        Dialog dialog = searchCountries(picker, "zzz");
        TextView noResult = (TextView) dialog.findViewById(R.id.textView_noresult);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.recycler_countryDialog);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals("No result found", noResult.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        // Clearing empties the query, hides the no-result text and brings back the full list of
        // more than 200 countries.
        dialog.findViewById(R.id.img_clear_query).performClick();
        assertEquals("", ((EditText) dialog.findViewById(R.id.editText_search)).getText().toString());
        assertEquals(View.GONE, noResult.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 200);
    }
}
