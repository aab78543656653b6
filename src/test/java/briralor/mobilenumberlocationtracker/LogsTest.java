/*
 * Drives the Logs screen and its LogDetails screen through Robolectric, reaching them the way a
 * user does: Main's Start button, Home's Tracker tile, then a Tracker control. Each test seeds the
 * call log or contacts through the providers registered in setUp. It then opens the screen and
 * idles the main looper so the lists fill, and reads the rows' views and the intents the screens
 * start. setUp pins the default zone to Asia/Kolkata and the locale to US so that instants built
 * by at() and the strings DateOrTimeString makes agree. tearDown puts both defaults back for
 * whatever runs next in the same JVM.
 */
package briralor.mobilenumberlocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import adapter.Recent_Adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import codes.DateOrTimeString;

import hostdata.CallLogProvider;
import hostdata.ContactsProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pager.PagerSlidingTabStrip;

import utils.ColorPicker;

/** The Logs screen reached from the launcher: its tabs, recent calls, favourites and a number's call details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class LogsTest {

    /**
     * The number whose rows the tests expect to read "Delhi" and show the Airtel logo, stored with
     * the cached name "Asha".
     */
    private static final String AIRTEL_DELHI = "9810012345";

    /**
     * JVM defaults as they were before setUp changed them, restored in tearDown.
     */
    private TimeZone savedZone;
    private Locale savedLocale;
    /**
     * Application resolver that call() and firstHeader() write to and query, reaching the
     * providers registered in setUp.
     */
    private ContentResolver resolver;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        savedLocale = Locale.getDefault();
        // The zone decides where a day starts, so "Today"/"Yesterday" headers and the Kolkata
        // times in the last test depend on it.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(Locale.US);
        // Registering these providers under the call log and contacts authorities sends both the
        // test's inserts and the screens' queries to the same in-memory data.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
        Locale.setDefault(savedLocale);
    }

    /**
     * Inserts one call row; date is epoch milliseconds and name may be null, in which case the
     * recent list is expected to show the number instead.
     */
    private void call(String number, int type, int seconds, long date, String name) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.TYPE, type);
        v.put(CallLog.Calls.DURATION, seconds);
        v.put(CallLog.Calls.DATE, date);
        v.put(CallLog.Calls.CACHED_NAME, name);
        resolver.insert(CallLog.Calls.CONTENT_URI, v);
    }

    /** A contact in the phone's contacts, with one phone row per {type, number} pair. */
    static void contact(String name, boolean starred, Object... phones) {
        // Uses its own resolver rather than the field because the method is static.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues raw = new ContentValues();
        // Only raw contacts stored with starred = 1 are expected on the Favourites tab.
        raw.put("starred", starred ? 1 : 0);
        // The new raw contact's id is the last path segment of the returned URI; the name and
        // phone rows are tied to it through RAW_CONTACT_ID.
        long id = Long.parseLong(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw).getLastPathSegment());
        ContentValues n = new ContentValues();
        n.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        n.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        n.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, n);
        // phones is read in pairs, an Integer type then a String number; an odd length throws
        // ArrayIndexOutOfBoundsException and wrong types throw ClassCastException.
        for (int i = 0; i < phones.length; i += 2) {
            ContentValues p = new ContentValues();
            p.put(ContactsContract.Data.RAW_CONTACT_ID, id);
            p.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            p.put(ContactsContract.CommonDataKinds.Phone.TYPE, (Integer) phones[i]);
            p.put(ContactsContract.CommonDataKinds.Phone.NUMBER, (String) phones[i + 1]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, p);
        }
    }

    /** Today (or daysAgo days before) at hour:minute in the device's zone. */
    private static long at(int daysAgo, int hour, int minute) {
        // Calendar.getInstance uses the default zone, which setUp has pinned, so at(1, 23, 59) is
        // 23:59:00.000 yesterday in Kolkata.
        Calendar c = Calendar.getInstance();
        // Going back by days before setting the clock fields lets month and year boundaries roll
        // over correctly.
        c.add(Calendar.DATE, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Zeroing seconds and milliseconds makes two calls with the same arguments give the same
        // instant, so dates compare exactly.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted work such as list filling or page
        // changes is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activity that {@code from} asked for last, checking its class. */
    static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the
        // following start; if nothing was started it is null and getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Main's Start, Home's Tracker tile, then the Tracker control {@code controlId}. */
    static <T extends Activity> T openFromTracker(int controlId, Class<T> screen) {
        // Each screen is built from the intent its predecessor started, so the path through Main,
        // Home and Tracker is the same one a tap would follow.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.Start_Btn).performClick();
        Home home = Robolectric.buildActivity(Home.class, next(main, Home.class)).setup().get();
        home.findViewById(R.id.Tracker_Iv).performClick();
        Tracker tracker = Robolectric.buildActivity(Tracker.class, next(home, Tracker.class)).setup().get();
        tracker.findViewById(controlId).performClick();
        T opened = Robolectric.buildActivity(screen, next(tracker, screen)).setup().get();
        // Idling after the last setup lets the opened screen's lists populate before the caller
        // reads them.
        idle();
        return opened;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int icon(View v, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so callers
        // compare it with R.drawable ids.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static LinearLayout tabStrip(Logs logs) {
        // The strip's first child is the LinearLayout holding one TextView per tab, in page order.
        return (LinearLayout) ((PagerSlidingTabStrip) logs.findViewById(R.id.tabs)).getChildAt(0);
    }

    /** Titles of the tabs, with a star after the white ones. */
    private static List<String> titles(Logs logs) {
        LinearLayout strip = tabStrip(logs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            // Opaque white marks the current tab, so a selected RECENT tab reads "RECENT*".
            titles.add(tab.getText() + (tab.getCurrentTextColor() == 0xFFFFFFFF ? "*" : ""));
        }
        return titles;
    }

    @Test
    public void logsOpensOnRecentAndTabsSwitchPagesWhitingOnlyTheCurrentTitle() {
        Logs logs = openFromTracker(R.id.Logs_Iv, Logs.class);
        ViewPager pager = (ViewPager) logs.findViewById(R.id.viewpager);
        // Page 1 is Recent, the page the screen opens on.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(logs.findViewById(R.id.listRecent));
        assertEquals("[FAVOURITES, RECENT*, CONTACTS]", titles(logs).toString());

        tabStrip(logs).getChildAt(0).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(logs.findViewById(R.id.recyclerviewspeed));
        // After moving to Favourites the Recent list is expected to be gone from the view tree.
        assertNull(logs.findViewById(R.id.listRecent));
        assertEquals("[FAVOURITES*, RECENT, CONTACTS]", titles(logs).toString());

        tabStrip(logs).getChildAt(2).performClick();
        idle();
        assertNotNull(logs.findViewById(R.id.recyclerviewContacts));
        assertEquals("[FAVOURITES, RECENT, CONTACTS*]", titles(logs).toString());

        tabStrip(logs).getChildAt(1).performClick();
        idle();
        assertNotNull(logs.findViewById(R.id.listRecent));
        assertEquals("[FAVOURITES, RECENT*, CONTACTS]", titles(logs).toString());
    }

    @Test
    public void recentListsEveryCallNewestFirstWithDayHeadersAndOpensItsDetails() {
        // The calls are inserted out of order so the list's newest-first sorting is checked: the
        // expected order is todayNoon, todayMorning, oldLate, oldEarly.
        long oldLate = at(3, 18, 0), oldEarly = at(3, 8, 0), todayNoon = at(0, 12, 0), todayMorning = at(0, 9, 30);
        call("5555555", CallLog.Calls.INCOMING_TYPE, 10, oldEarly, null);
        call(AIRTEL_DELHI, CallLog.Calls.INCOMING_TYPE, 60, todayNoon, "Asha");
        call("18001234567", CallLog.Calls.MISSED_TYPE, 0, oldLate, null);
        call("01123456789", CallLog.Calls.OUTGOING_TYPE, 30, todayMorning, null);

        Logs logs = openFromTracker(R.id.Logs_Iv, Logs.class);
        ListView list = (ListView) logs.findViewById(R.id.listRecent);
        assertEquals(4, list.getChildCount());
        // A header shows only on the first row of each day, "Today" on row 0 and oldLate's date on
        // row 2; null means GONE. Locations follow the number kind: a mobile series gives its
        // circle, 011 gives a city plus " Landline", 1800 gives toll free, anything else is
        // unknown. Row 0 shows the cached name Asha instead of its number.
        String[][] expected = {
                {"Today", "Asha", "Delhi"},
                {null, "01123456789", "NEW DELHI Landline"},
                {DateOrTimeString.getDateWithMonthName(oldLate), "18001234567", "Toll Free Number"},
                {null, "5555555", "Unknown Location"}};
        long[] dates = {todayNoon, todayMorning, oldLate, oldEarly};
        int[] icons = {R.drawable.unpressed_incoming, R.drawable.unpressed_outgoing,
                R.drawable.unpressed_missedcall, R.drawable.unpressed_incoming};
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            TextView header = (TextView) row.findViewById(R.id.textViewDateHeader);
            assertEquals(expected[i][0] == null ? View.GONE : View.VISIBLE, header.getVisibility());
            if (expected[i][0] != null) {
                assertEquals(expected[i][0], header.getText().toString());
            }
            assertEquals(expected[i][1], text(row, R.id.textViewName));
            // The time column is the date with month name, a space, then the clock time.
            assertEquals(DateOrTimeString.getDateWithMonthName(dates[i]) + " "
                    + DateOrTimeString.getTimeString(dates[i]), text(row, R.id.textViewTimeLogs));
            assertEquals(expected[i][2], text(row, R.id.textViewLocationLogs));
            assertEquals(icons[i], icon(row, R.id.imageViewCAllType));
        }

        // Row 0 is Asha's call, so its details intent must carry her number and name.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = next(logs, LogDetails.class);
        assertEquals(AIRTEL_DELHI, details.getStringExtra("CONTACTNUMBER"));
        assertEquals("Asha", details.getStringExtra("CONTACTNAME"));
    }

    @Test
    public void favouritesListStarredContactsByNameWithTheirMobileNumbers() {
        // Carl is not starred and is expected to be left out. bob has a home and a mobile number,
        // and the list shows the mobile one. "bob" sorts before "Zoe" although 'Z' (90) comes
        // before 'b' (98) in ASCII, so the ordering ignores case.
        contact("Zoe", true, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, "9820011111");
        contact("Carl", false, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, "9830022222");
        contact("bob", true, ContactsContract.CommonDataKinds.Phone.TYPE_HOME, "01122223333",
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, "9811122222");

        Logs logs = openFromTracker(R.id.Logs_Iv, Logs.class);
        tabStrip(logs).getChildAt(0).performClick();
        idle();
        ListView list = (ListView) logs.findViewById(R.id.recyclerviewspeed);
        assertEquals(2, list.getChildCount());
        assertEquals("bob", text(list.getChildAt(0), R.id.tv_NameOrNumber));
        assertEquals("9811122222", text(list.getChildAt(0), R.id.tv_time));
        assertEquals("Zoe", text(list.getChildAt(1), R.id.tv_NameOrNumber));
        assertEquals("9820011111", text(list.getChildAt(1), R.id.tv_time));

        // The click goes to the row's mainLL view, which opens LogDetails for that contact.
        list.getChildAt(1).findViewById(R.id.mainLL).performClick();
        Intent details = next(logs, LogDetails.class);
        assertEquals("9820011111", details.getStringExtra("CONTACTNUMBER"));
        assertEquals("Zoe", details.getStringExtra("CONTACTNAME"));

        // The keypad control starts a plain dial intent.
        logs.findViewById(R.id.DialKeypadspped_Iv).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(logs).getNextStartedActivity().getAction());
    }

    @Test
    public void logDetailsTotalsTheNumbersCallsListsThemAndCallsOrTextsIt() {
        // Newest first, the recent list reads 9820000000 today at 08:00, then third, one day ago
        // at 15:30. So row 1, clicked below, is Asha's number. The rejected call is the oldest.
        long first = at(2, 10, 0), second = at(1, 11, 0), third = at(1, 15, 30);
        call(AIRTEL_DELHI, CallLog.Calls.INCOMING_TYPE, 60, first, "Asha");
        call(AIRTEL_DELHI, CallLog.Calls.INCOMING_TYPE, 125, second, "Asha");
        call(AIRTEL_DELHI, CallLog.Calls.OUTGOING_TYPE, 0, third, "Asha");
        call("9820000000", CallLog.Calls.INCOMING_TYPE, 500, at(0, 8, 0), null);
        long rejected = at(3, 9, 0);
        call(AIRTEL_DELHI, CallLog.Calls.REJECTED_TYPE, 0, rejected, "Asha");

        Logs logs = openFromTracker(R.id.Logs_Iv, Logs.class);
        ListView recent = (ListView) logs.findViewById(R.id.listRecent);
        recent.performItemClick(recent.getChildAt(1), 1, 0);
        LogDetails details = Robolectric.buildActivity(LogDetails.class, next(logs, LogDetails.class)).setup().get();
        idle();

        View d = details.getWindow().getDecorView();
        assertEquals("Asha <" + AIRTEL_DELHI + ">", text(d, R.id.textViewCallLogDetailNameAndNumber));
        assertEquals("Bharti Airtel Ltd.\nDelhi", text(d, R.id.textViewCallDetailServiceProvider));
        assertEquals(R.drawable.airtel, icon(d, R.id.imageViewCallDetailServiceProvider));
        // Incoming totals: 2 calls of 60 and 125 seconds, 185 seconds, written as 3 Mins 5
        // Seconds.
        assertEquals("Number Of Calls : 2", text(d, R.id.textViewCallLogDetailIncomingCalls));
        assertEquals("Total  Duration  : 3 Mins 5 Seconds", text(d, R.id.textViewCallLogDetailIncomingCallsDuration));
        // The one outgoing call lasted 0 seconds, and a zero total is written as "No recent
        // Outgoing Calls".
        assertEquals("Number Of Calls : 1", text(d, R.id.textViewCallLogDetailOutgoingCalls));
        assertEquals("Total  Duration  : No recent Outgoing Calls", text(d, R.id.textViewCallLogDetailOutgoingCallsDuration));

        ListView calls = (ListView) d.findViewById(R.id.listCallLogDetail);
        // Four rows: Asha's three incoming and outgoing calls plus the rejected one; the other
        // number's call is excluded.
        assertEquals(4, calls.getAdapter().getCount());
        long[] dates = {third, second, first};
        // 0 seconds reads "Cancelled", 125 reads "2 Min 5 Sec" and 60 reads "1 Min " with a
        // trailing space.
        String[] durations = {"Cancelled", "2 Min 5 Sec", "1 Min "};
        int[] icons = {R.drawable.unpressed_outgoing, R.drawable.unpressed_incoming, R.drawable.unpressed_incoming};
        for (int i = 0; i < 3; i++) {
            View row = calls.getChildAt(i);
            assertEquals(" " + DateOrTimeString.getDateWithMonthName(dates[i]) + " " + DateOrTimeString.getTimeString(dates[i]),
                    text(row, R.id.textViewCallLogDetailDateAndTime));
            assertEquals(durations[i], text(row, R.id.textViewCallLogDetailDuration));
            assertEquals(icons[i], icon(row, R.id.imageViewCallLogDetailCallType));
        }
        // Row 3, the rejected call, is built with row 0's view as convertView. Its date and
        // duration must replace row 0's, and its icon must be cleared even though row 0 showed the
        // outgoing one.
        View reused = calls.getAdapter().getView(3, calls.getChildAt(0), calls);
        assertEquals(" " + DateOrTimeString.getDateWithMonthName(rejected) + " " + DateOrTimeString.getTimeString(rejected),
                text(reused, R.id.textViewCallLogDetailDateAndTime));
        assertEquals("Cancelled", text(reused, R.id.textViewCallLogDetailDuration));
        assertNull(((ImageView) reused.findViewById(R.id.imageViewCallLogDetailCallType)).getDrawable());

        // Call dials the number with a tel: URI, and msg opens an SMS to it with smsto:.
        d.findViewById(R.id.Call).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + AIRTEL_DELHI, dial.getDataString());
        d.findViewById(R.id.msg).performClick();
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + AIRTEL_DELHI, sms.getDataString());
    }

    /** The header of the first row of a log holding only {@code date}. */
    private String firstHeader(long date) {
        // The adapter is built directly on a DATE DESC query and row 0 is made without a
        // convertView. The call log is then emptied, so each use starts from a log holding only
        // the given date.
        call("5555555", CallLog.Calls.INCOMING_TYPE, 10, date, null);
        Recent_Adapter adapter = new Recent_Adapter(RuntimeEnvironment.getApplication(),
                resolver.query(CallLog.Calls.CONTENT_URI, null, null, null, "DATE DESC"), ColorPicker.HSVColors());
        View row = adapter.getView(0, null, new ListView(RuntimeEnvironment.getApplication()));
        resolver.delete(CallLog.Calls.CONTENT_URI, null, null);
        return text(row, R.id.textViewDateHeader);
    }

    @Test
    public void recentFirstRowIsHeadedTodayYesterdayOrItsDate() {
        // The edges of the day: one minute after midnight today still reads Today, and 23:59
        // yesterday reads Yesterday.
        assertEquals("Today", firstHeader(at(0, 0, 1)));
        assertEquals("Yesterday", firstHeader(at(1, 23, 59)));
        long weekAgo = at(7, 12, 0);
        assertEquals(DateOrTimeString.getDateWithMonthName(weekAgo), firstHeader(weekAgo));
        // A date a month back, which crosses a month boundary, must fall back to the plain date
        // string.
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        assertEquals(DateOrTimeString.getDateWithMonthName(monthAgo.getTimeInMillis()),
                firstHeader(monthAgo.getTimeInMillis()));
    }

    @Test
    public void datesAndTimesAreWrittenInTheDevicesZone() {
        long morning = 1797137700000L; // 2026-12-13 04:55 UTC, 10:25 in India
        assertEquals("13 Dec 2026", DateOrTimeString.getDateWithMonthName(morning));
        assertEquals("10:25 AM", DateOrTimeString.getTimeString(morning));
        long lateEvening = 1767637920000L; // 2026-01-05 18:32 UTC, 00:02 on the 6th in India
        assertEquals("06 Jan 2026", DateOrTimeString.getDateWithMonthName(lateEvening));
        assertEquals("12:02 AM", DateOrTimeString.getTimeString(lateEvening));
        // The same instant now reads 05 Jan 2026 06:32 PM, so DateOrTimeString reads the default
        // zone on each call rather than keeping the one it saw first.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("05 Jan 2026", DateOrTimeString.getDateWithMonthName(lateEvening));
        assertEquals("06:32 PM", DateOrTimeString.getTimeString(lateEvening));
    }
}
