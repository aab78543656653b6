/*
 * Exercises the contact list against in-process content providers registered for the call log and
 * contacts authorities, so the screens read contacts from a test database. setUp inserts twelve
 * contacts in mixed order; the screens must sort them and add one header row per initial, which
 * gives the eighteen rows listed in ROWS. Tests open the Contacts screen or the Logs screen's
 * CONTACTS tab through the LogsTest helpers, then check the rows, the search filter, an index-bar
 * touch and the add-contact dialog. The last tests build the adapters directly to check avatars,
 * row taps, sections and filtering.
 */
package briralor.mobilenumberlocationtracker;

import static briralor.mobilenumberlocationtracker.LogsTest.contact;
import static briralor.mobilenumberlocationtracker.LogsTest.idle;
import static briralor.mobilenumberlocationtracker.LogsTest.openFromTracker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adapter.Contacts_Adapter;
import adapter.Favourites_Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hostdata.CallLogProvider;
import hostdata.ContactsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.Contact;
import models.SpeedDial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pager.PagerSlidingTabStrip;

import utils.ColorPicker;

/** The contacts list, on the Contacts screen and on the Logs screen's CONTACTS tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** Rows of the list: six initials, each header followed by its two names. */
    private static final String[] ROWS = {"A", "Anil", "Arun", "B", "Bala", "Bina", "C", "Chetan", "Chitra",
            "D", "Dev", "Divya", "E", "Ekta", "Esha", "F", "Farah", "Firoz"};

    @Before
    public void setUp() {
        // Both providers must be registered before any screen is built, because the screens query
        // them when they start.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        String[] names = {"Firoz", "Anil", "Esha", "Bina", "Dev", "Chitra", "Arun", "Farah", "Bala", "Ekta",
                "Chetan", "Divya"};
        for (int i = 0; i < names.length; i++) {
            // Each number is "98100000" plus a two-digit suffix: index 0 gives "9810000010" and
            // index 11 gives "9810000021", so all twelve are distinct.
            contact(names[i], false, Phone.TYPE_MOBILE, "98100000" + (10 + i));
        }
    }

    private static String name(ListView list, int position) {
        // getChildAt only indexes the views on screen, so the adapter position is shifted by the
        // first visible position; a row scrolled off screen cannot be read.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition())
                .findViewById(R.id.tv_name)).getText().toString();
    }

    /** Touches the index bar at the middle of the letter {@code section} of {@code count}. */
    private static void touchIndex(ListView list, int section, int count) {
        // The touch lands 5 px inside the right edge, where the index bar is drawn.
        float x = list.getWidth() - 5;
        // The height is split into count equal slices, and the touch hits the centre of one:
        // section 3 of 6 gives y = height × 3.5 / 6, the middle of the fourth slice.
        float y = list.getHeight() * (section + 0.5f) / count;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the scroll that the index bar posts.
        idle();
    }

    @Test
    public void contactsScreenHeadsEachInitialAndItsIndexBarScrollsToALetter() {
        Contacts contacts = openFromTracker(R.id.Contacts_Iv, Contacts.class);
        ListView list = (ListView) contacts.findViewById(R.id.fast_scroller_recycler);
        // 12 names + 6 headers = 18 rows.
        assertEquals(ROWS.length, list.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(ROWS[i], name(list, i));
        }
        touchIndex(list, 3, 6);
        // Touching D puts its header first: 3 earlier initials × 3 rows each = position 9.
        assertEquals(9, list.getFirstVisiblePosition());
        assertEquals("D", name(list, 9));
        assertEquals("Dev", name(list, 10));
    }

    @Test
    public void searchFieldFiltersContactsByName() {
        Contacts contacts = openFromTracker(R.id.Contacts_Iv, Contacts.class);
        ListView list = (ListView) contacts.findViewById(R.id.fast_scroller_recycler);
        ((EditText) contacts.findViewById(R.id.Search_edtText)).setText("cH");
        idle();
        assertEquals(2, list.getChildCount());
        assertEquals("Chetan", name(list, 0));
        assertEquals("Chitra", name(list, 1));
    }

    @Test
    public void addContactWritesARawContactWithItsNameAndPhoneRows() {
        Contacts contacts = openFromTracker(R.id.Contacts_Iv, Contacts.class);
        contacts.findViewById(R.id.AddContact_Iv).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edtText_Name)).setText("Gita");
        ((EditText) dialog.findViewById(R.id.edtText_Number)).setText("9822233333");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // No toast means the save raised no message.
        assertNull(ShadowToast.getLatestToast());

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Cursor raw = resolver.query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null);
        // 12 raw contacts from setUp plus the new one = 13.
        assertEquals(13, raw.getCount());
        raw.close();
        Cursor phones = resolver.query(Phone.CONTENT_URI, new String[]{Phone.NUMBER},
                Phone.DISPLAY_NAME + " = ? AND " + Phone.TYPE + " = ?", new String[]{"Gita", "" + Phone.TYPE_MOBILE}, null);
        assertEquals(1, phones.getCount());
        phones.moveToFirst();
        assertEquals("9822233333", phones.getString(0));
        phones.close();
        Cursor data = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data.MIMETYPE},
                ContactsContract.Data.RAW_CONTACT_ID + " = ?", new String[]{"13"}, null);
        assertEquals(2, data.getCount());
        data.close();
    }

    @Test
    public void rowsWithNoColourLeftStillGetTheirAvatarAndOpenTheirDetails() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty colour list checks the case where no colour is left to assign.
        List<Integer> noColours = new ArrayList<>();
        RecyclerView.Adapter<?>[] adapters = {
                new Contacts_Adapter(screen, new ArrayList<>(Arrays.asList(new Contact("Anil", "9810000010", false))), noColours),
                new Favourites_Adapter(screen, new ArrayList<>(Arrays.asList(new SpeedDial("Anil", "9810000010"))), noColours)};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // Row 0 is built with a throwaway ListView as its parent.
            View row = adapter.getView(0, null, new ListView(screen));
            assertTrue(((ImageView) row.findViewById(R.id.round)).getDrawable() instanceof BitmapDrawable);
            row.performClick();
            // A row tap starts LogDetails, and the contact's number travels in the CONTACTNUMBER
            // extra.
            assertEquals("9810000010", LogsTest.next(screen, LogDetails.class).getStringExtra("CONTACTNUMBER"));
        }
    }

    @Test
    public void contactsTabHeadsEachInitialAndItsIndexBarScrollsToALetter() {
        Logs logs = openFromTracker(R.id.Logs_Iv, Logs.class);
        ((LinearLayout) ((PagerSlidingTabStrip) logs.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(2).performClick();
        idle();
        ListView list = (ListView) logs.findViewById(R.id.recyclerviewContacts);
        assertEquals(ROWS.length, list.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(ROWS[i], name(list, i));
        }
        touchIndex(list, 2, 6);
        // Section 2 (C) begins after two initials of three rows each, at position 6.
        assertEquals(6, list.getFirstVisiblePosition());
        assertEquals("C", name(list, 6));
    }

    private static List<String> names(List<Contact> rows) {
        List<String> names = new ArrayList<>();
        for (Contact c : rows) {
            names.add(c.mName);
        }
        return names;
    }

    @Test
    public void filterMatchesNamesIgnoringCaseAndSectionsFollowInitials() {
        // Header rows carry true as their third argument, and there are two headers, "A" and "a",
        // that differ only in case.
        List<Contact> rows = new ArrayList<>(Arrays.asList(new Contact("A", "", true),
                new Contact("Anil", "1", false), new Contact("a", "", true), new Contact("arun", "2", false),
                new Contact("B", "", true), new Contact("Bina", "3", false)));
        Contacts_Adapter adapter = new Contacts_Adapter(RuntimeEnvironment.getApplication(), rows,
                ColorPicker.HSVColors());

        // The lower-case header adds no section of its own, so there are only two sections, and
        // section 1 starts at position 4, the "B" header.
        assertArrayEquals(new Object[]{"A", "B"}, adapter.getSections());
        assertEquals(0, adapter.getPositionForSection(0));
        assertEquals(4, adapter.getPositionForSection(1));

        // filter rewrites the very list passed to the constructor, so names(rows) sees the
        // filtered rows; matching ignores case, so "AR" keeps "arun".
        adapter.filter("AR");
        assertEquals(Arrays.asList("arun"), names(rows));
        adapter.filter("b");
        assertEquals(Arrays.asList("B", "Bina"), names(rows));
        // An empty filter restores all six rows in their original order, so the adapter must keep
        // the full list aside.
        adapter.filter("");
        assertEquals(Arrays.asList("A", "Anil", "a", "arun", "B", "Bina"), names(rows));
    }
}
