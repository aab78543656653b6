/*
 * Checks the Device details and SIM details screens against values planted before each test in
 * Robolectric's shadow telephony manager and shadow Build. Every screen is opened through
 * HomeTest's path from the launcher. The assertions pin how the screens format what they read:
 * brand and manufacturer are upper-cased, phone type, SIM state and network type become words, and
 * the OS name is chosen by API level. Further tests cover the two collapsible sections, in which
 * only one may be open at a time, and the copy and share chooser on an open section.
 */
package briralor.mobilenumberlocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** The Device details and SIM details screens, opened from Home's tiles. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {

    /**
     * The application context is the one the screens use, so the shadow services set up here are
     * the ones they read.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowTelephonyManager phone;

    @Before
    public void setUpDevice() {
        // setUp runs before every test, so each test starts from a GSM phone with the same device
        // values.
        phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceId("356938035643809");
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        ShadowBuild.setModel("Pixel 8");
        ShadowBuild.setBrand("google");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setHardware("shiba");
        ShadowBuild.setType("user");
    }

    /**
     * Each call goes through Main and Home again, so the screen receives the intent Home builds.
     */
    private static Activity openFromHome(int tile) {
        return HomeTest.open(HomeTest.startHome().get(), tile);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons can be
        // compared by resource id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheDeviceAndItsSystem() {
        Activity dd = openFromHome(R.id.DeviceDetails_Iv);
        assertEquals("356938035643809", text(dd, R.id.textViewIMEI));
        assertEquals("GSM", text(dd, R.id.textViewDeviceType));
        assertEquals("Pixel 8", text(dd, R.id.textViewModel));
        // The brand is stored in lower case and shown upper-cased.
        assertEquals("GOOGLE", text(dd, R.id.textViewBrand));
        assertEquals("GOOGLE", text(dd, R.id.textViewManufacturer));
        assertEquals("shiba", text(dd, R.id.textViewHardware));
        // The test runtime's API level lies outside the 8 to 25 range that getOsName names, so the
        // OS name is "UnKnown".
        assertEquals("UnKnown", text(dd, R.id.textViewOSName));
        assertEquals(Build.VERSION.RELEASE, text(dd, R.id.textViewOSVersion));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(dd, R.id.textViewSDKVersion));
        assertEquals("user", text(dd, R.id.textViewBinaryType));
    }

    @Test
    public void deviceTypeNamesCdmaAndElseUnknown() {
        // Only GSM and CDMA get names; the other two phone types fall back to "UnKnown".
        int[] types = {TelephonyManager.PHONE_TYPE_CDMA, TelephonyManager.PHONE_TYPE_NONE, TelephonyManager.PHONE_TYPE_SIP};
        String[] words = {"CDMA", "UnKnown", "UnKnown"};
        for (int i = 0; i < types.length; i++) {
            phone.setPhoneType(types[i]);
            // A fresh screen is opened after each setter, so each check sees the new type.
            assertEquals(words[i], text(openFromHome(R.id.DeviceDetails_Iv), R.id.textViewDeviceType));
        }
    }

    @Test
    public void aHeaderTapOpensItsSectionAndClosesTheOther() {
        Activity dd = openFromHome(R.id.DeviceDetails_Iv);
        View device = dd.findViewById(R.id.layoutDeviceDetails);
        View os = dd.findViewById(R.id.layoutOSDetails);
        // Both sections start collapsed.
        assertEquals(View.GONE, device.getVisibility());
        assertEquals(View.GONE, os.getVisibility());

        dd.findViewById(R.id.Rl_DeviceInfo).performClick();
        assertEquals(View.VISIBLE, device.getVisibility());
        assertEquals(View.GONE, os.getVisibility());
        // The open section's arrow shows unpressed_dropdown and the closed one shows
        // pressed_dropdown.
        assertEquals(R.drawable.unpressed_dropdown, icon(dd, R.id.DeviceDropdown_Iv));
        assertEquals(R.drawable.pressed_dropdown, icon(dd, R.id.OSDropdown_Iv));

        dd.findViewById(R.id.Rl_OSInfo).performClick();
        assertEquals(View.GONE, device.getVisibility());
        assertEquals(View.VISIBLE, os.getVisibility());
        assertEquals(R.drawable.pressed_dropdown, icon(dd, R.id.DeviceDropdown_Iv));
        assertEquals(R.drawable.unpressed_dropdown, icon(dd, R.id.OSDropdown_Iv));

        // Tapping the open header again collapses it, leaving both sections closed.
        dd.findViewById(R.id.Rl_OSInfo).performClick();
        assertEquals(View.GONE, os.getVisibility());
        assertEquals(R.drawable.pressed_dropdown, icon(dd, R.id.OSDropdown_Iv));
    }

    @Test
    public void anOpenSectionOffersCopyAndShare() {
        Activity dd = openFromHome(R.id.DeviceDetails_Iv);
        // The expected copy is one "Label : value" line per field, joined by newlines, with the
        // brand and manufacturer upper-cased as on screen.
        String deviceText = "IMEI Number : 356938035643809\nDevice Type : GSM\nModel : Pixel 8\nBrand : GOOGLE"
                + "\nManufacturer : GOOGLE\nHardware : shiba";
        dd.findViewById(R.id.Rl_DeviceInfo).performClick();
        // Tapping an open section's body shows a chooser: item 0 copies and item 1 shares.
        dd.findViewById(R.id.layoutDeviceDetails).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(deviceText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Details Copied", ShadowToast.getTextOfLatestToast());

        dd.findViewById(R.id.Rl_OSInfo).performClick();
        dd.findViewById(R.id.layoutOSDetails).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent started = shadowOf(dd).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the shared text is that of the OS
        // section.
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("OS Installed : UnKnown\nSDK Version : " + Build.VERSION.SDK_INT + "\nAndroid Version : "
                + Build.VERSION.RELEASE + "\nBinary Type : user", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void osNameCoversLevelsEightToTwentyFiveOnly() {
        // getOsName works on a bare instance, with no activity lifecycle.
        DeviceDetails dd = new DeviceDetails();
        // Boundaries traced: 7 and 26 fall outside the table, while 8 and 25 are its first and
        // last entries.
        assertEquals("UnKnown", dd.getOsName(7));
        assertEquals("Froyo", dd.getOsName(8));
        assertEquals("Nougat", dd.getOsName(25));
        assertEquals("UnKnown", dd.getOsName(26));
    }

    @Test
    public void simDetailShowsWhatTheDeviceGivesAndGoesBackHome() {
        phone.setSimOperatorName("Airtel");
        phone.setSimOperator("40445");
        phone.setSimCountryIso("in");
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setSimSerialNumber("8991000900000000001");
        phone.setNetworkOperatorName("Airtel IN");
        phone.setNetworkOperator("40410");
        phone.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        Activity sim = openFromHome(R.id.SimDetails_Iv);
        assertEquals("Airtel", text(sim, R.id.textViewSimOperatorName));
        assertEquals("40445", text(sim, R.id.textViewSimOperator));
        assertEquals("in", text(sim, R.id.textViewSimCountry));
        // A READY state is shown as "Ready", and LTE network type as "4G LTE".
        assertEquals("Ready", text(sim, R.id.textViewSimState));
        assertEquals("8991000900000000001", text(sim, R.id.textViewSimSerial));
        assertEquals("Airtel IN", text(sim, R.id.textViewNetworkOperatorName));
        assertEquals("40410", text(sim, R.id.textViewNetworkOperator));
        assertEquals("4G LTE", text(sim, R.id.textViewNetworkType));

        sim.findViewById(R.id.Back_Iv).performClick();
        assertTrue(sim.isFinishing());
        // Back finishes the screen and starts Home.
        assertEquals(Home.class, HomeTest.follow(sim).get().getClass());
    }

    @Test
    public void simDetailWithoutPhoneStateShowsNotAvailable() {
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // With the permission refused, the serial and operator fields read "Not available"; an
        // absent SIM shows "No SIM", and the network type, left unset, shows "Unknown".
        phone.setReadPhoneStatePermission(false);
        Activity sim = openFromHome(R.id.SimDetails_Iv);
        assertEquals("No SIM", text(sim, R.id.textViewSimState));
        assertEquals("Not available", text(sim, R.id.textViewSimSerial));
        assertEquals("Not available", text(sim, R.id.textViewSimOperatorName));
        assertEquals("Unknown", text(sim, R.id.textViewNetworkType));
    }
}
