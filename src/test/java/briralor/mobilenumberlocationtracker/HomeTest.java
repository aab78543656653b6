/*
 * Tests Home and the path that leads to it. The helpers start the launcher Main, tap Start and
 * build whichever activity a screen started last; other test classes reuse them. The tests cover
 * the six tiles, back navigation between Home and Main, and the More popup's items: call-screen
 * choices saved to SharedPreferences, call totals read from a test call-log provider, a share
 * chooser, and rate and privacy. They also check the ad banner containers after pause and resume.
 */
package briralor.mobilenumberlocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import hostdata.CallLogProvider;
import hostdata.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home, reached from the launcher's Start: its tiles, back, the More menu and the ads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher Main, taps Start and opens the Home it starts. */
    static ActivityController<? extends Activity> startHome() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.Start_Btn).performClick();
        // Main finishes itself as it starts Home.
        assertTrue(main.isFinishing());
        return follow(main);
    }

    /** Builds the activity that {@code from} started last. */
    static ActivityController<? extends Activity> follow(Activity from) {
        // The intent is taken off the shadow's queue, so each started activity can be followed
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // asSubclass throws if the started class is not an Activity, which turns a wrong
            // target into a test failure.
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, next).setup();
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown as an AssertionError so that callers need not
            // declare it.
            throw new AssertionError(e);
        }
    }

    /** Taps view {@code id} of {@code from} and opens the screen it starts. */
    static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return follow(from).get();
    }

    static PopupWindow openMenu(Activity a) {
        a.findViewById(R.id.More_Iv).performClick();
        // The popup is fetched from the shadow application, and the assertion confirms that the
        // More tap actually showed it.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }

    @Test
    public void eachTileOpensItsScreenAndHasAWord() {
        int[] tiles = {R.id.Tracker_Iv, R.id.Pincodes_Iv, R.id.StdCodes_Iv, R.id.ISDCodes_Iv,
                R.id.SimDetails_Iv, R.id.DeviceDetails_Iv};
        Class<?>[] screens = {Tracker.class, Pincodes.class, StdCodes.class, ISDCodes.class,
                SimDetail.class, DeviceDetails.class};
        String[] words = {"Tracker", "PIN Codes", "STD Codes", "ISD Codes", "SIM Details", "Device Details"};
        for (int i = 0; i < tiles.length; i++) {
            // A fresh Home is needed for each tile, because opening a screen finishes Home.
            Activity home = startHome().get();
            // Each tile's label is the second child of the tile's parent layout.
            ViewGroup tile = (ViewGroup) home.findViewById(tiles[i]).getParent();
            assertEquals(words[i], ((TextView) tile.getChildAt(1)).getText().toString());
            Activity screen = open(home, tiles[i]);
            assertEquals(screens[i], screen.getClass());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void backFromHomeOpensMainAndBackFromMainLeaves() {
        Activity home = startHome().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Activity main = follow(home).get();
        assertEquals(Main.class, main.getClass());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Back from Main finishes it without starting anything, so the app is left.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void callScreenSettingsSavesBothChoices() {
        Activity home = startHome().get();
        PopupWindow menu = openMenu(home);
        menu.getContentView().findViewById(R.id.llCallScreenSettings).performClick();
        assertFalse(menu.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Incoming is set to Yes by default.
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.radioYes)).isChecked());
        // radioNo and radioNoOut switch both the incoming and the outgoing choice to no.
        dialog.findViewById(R.id.radioNo).performClick();
        dialog.findViewById(R.id.radioNoOut).performClick();
        dialog.findViewById(R.id.buttonSettings).performClick();
        // Work posted on the main looper runs before the dialog and the toast are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("Changes Saved.", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = app.getSharedPreferences("MOBILETRACKER", 0);
        // The default passed is true, so only a saved false makes these assertions pass.
        assertFalse(prefs.getBoolean("SHOWINCALL", true));
        assertFalse(prefs.getBoolean("SHOWOUTCALL", true));
    }

    @Test
    public void callInfoTotalsIncomingAndOutgoingCalls() {
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        // Each pair is a call type and its duration in seconds. Incoming: 60 + 125 + 3600 = 3785
        // s, which is 1 h 3 min 5 s; outgoing: 30 s. The missed call counts toward neither total.
        int[][] calls = {{CallLog.Calls.INCOMING_TYPE, 60}, {CallLog.Calls.INCOMING_TYPE, 125},
                {CallLog.Calls.INCOMING_TYPE, 3600}, {CallLog.Calls.OUTGOING_TYPE, 30},
                {CallLog.Calls.MISSED_TYPE, 0}};
        for (int i = 0; i < calls.length; i++) {
            ContentValues row = new ContentValues();
            row.put(CallLog.Calls.NUMBER, "98450" + i);
            row.put(CallLog.Calls.TYPE, calls[i][0]);
            row.put(CallLog.Calls.DURATION, calls[i][1]);
            // Each row's DATE value differs by one millisecond, so no two rows share a time.
            row.put(CallLog.Calls.DATE, 1700000000000L + i);
            app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
        }
        Activity home = startHome().get();
        openMenu(home).getContentView().findViewById(R.id.llCallInfo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Incoming Calls : \nTotal Number of  Calls : 3\nTotal  Duraton : 1 Hour 3 Mins 5 Seconds"
                + "\n\nOutgoing Calls : \nTotal Number Calls : 1\nTotal Duraton : 30 Seconds",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void shareAppStartsAChooserNamingTheApp() {
        Activity home = startHome().get();
        PopupWindow menu = openMenu(home);
        menu.getContentView().findViewById(R.id.llShareApp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must contain the app_name string.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));
        assertFalse(menu.isShowing());
    }

    @Test
    public void rateAndPrivacyOnHomeOnlyCloseTheMenu() {
        Activity home = startHome().get();
        for (int item : new int[] {R.id.llRate, R.id.llPrivacy}) {
            // The menu is reopened on each pass, because every item closes it.
            PopupWindow menu = openMenu(home);
            menu.getContentView().findViewById(item).performClick();
            assertFalse(menu.isShowing());
            // Rate and privacy start no activity from Home.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void eachResumeShowsOneBannerThroughTheAdStandIns() {
        ActivityController<? extends Activity> controller = startHome();
        // One pause and resume after setup checks that resuming does not add a second banner.
        controller.pause().resume();
        Activity home = controller.get();
        LinearLayout last = (LinearLayout) home.findViewById(R.id.last);
        assertEquals(1, last.getChildCount());
        // R.id.last holds exactly one Google Mobile Ads AdView, and banner_container holds exactly
        // one Facebook Audience Network AdView.
        assertTrue(last.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        LinearLayout fb = (LinearLayout) home.findViewById(R.id.banner_container);
        assertEquals(1, fb.getChildCount());
        assertTrue(fb.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void everyScreenKeepsOneFacebookBannerAcrossResumes() {
        // Logs, Contacts and LogDetails query these providers when they start, so both must be
        // registered first.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Class<?>[] screens = {Tracker.class, Pincodes.class, StdCodes.class, ISDCodes.class,
                DeviceDetails.class, Logs.class, Contacts.class, LogDetails.class};
        for (Class<?> screen : screens) {
            // The number extra is put on every intent so that any screen reading a contact number
            // finds one.
            Intent start = new Intent(app, screen).putExtra("CONTACTNUMBER", "9810012345");
            // Two pause and resume cycles after setup must still leave a single banner.
            Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class), start)
                    .setup().pause().resume().pause().resume().get();
            // The screen's simple name is the failure message, so it identifies which screen
            // broke.
            assertEquals(screen.getSimpleName(), 1,
                    ((ViewGroup) a.findViewById(R.id.banner_container)).getChildCount());
        }
    }
}
