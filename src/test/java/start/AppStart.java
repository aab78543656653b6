/*
 * Walks the app's screens under Robolectric with native graphics, as a phone would. It registers
 * empty call-log and contacts providers, fills the telephony shadow with SIM, network and device
 * values, launches the launcher activity and taps Start. It then follows each path of control ids
 * from the resulting home screen. Every activity goes through show, which builds it from the
 * intent the last click recorded; the shared set shown makes each screen print its visible text
 * and write its PNG only once. Each path ends by pressing back on its last screen and taking the
 * activity that press starts as the new home.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import briralor.mobilenumberlocationtracker.R;

import hostdata.CallLogProvider;
import hostdata.ContactsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The start (not part of the test run): starts the app in Robolectric as a phone would, taps
 * Start, visits Home's screens (and Logs and Contacts from Tracker), prints each screen's visible
 * text and writes its screenshot to target/start/. Run: mvn -q test -Dtest=AppStart
 * -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Simple class names of screens already printed. A screen reached by several paths, such as
     * Tracker, is printed and shot only on its first visit.
     */
    private final Set<String> shown = new HashSet<String>();

    @Test
    public void start() throws Exception {
        // The phone's own call log and contacts, empty, and the telephony values a device has.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setSimOperatorName("Airtel");
        phone.setSimOperator("40445");
        phone.setSimCountryIso("in");
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setSimSerialNumber("8991000900000000001");
        phone.setNetworkOperatorName("Airtel");
        phone.setNetworkOperator("40445");
        phone.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        phone.setDeviceId("356938035643809");
        phone.setImei("356938035643809");
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // Granted before the first activity starts, since screens are built from then on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // The intent is made explicit because show loads the activity class from
        // intent.getComponent().
        launch.setClassName(launcher.packageName, launcher.name);
        // Home is the screen opened by Start, not the launcher screen.
        Activity home = open(launch, R.id.Start_Btn);

        // Each row lists the controls tapped in turn. For example, {Tracker_Iv, Logs_Iv} taps
        // Tracker on home, then Logs on the Tracker screen.
        int[][] paths = {{R.id.Tracker_Iv, R.id.Logs_Iv}, {R.id.Tracker_Iv, R.id.Contacts_Iv},
                {R.id.Pincodes_Iv}, {R.id.StdCodes_Iv}, {R.id.ISDCodes_Iv}, {R.id.SimDetails_Iv},
                {R.id.DeviceDetails_Iv}};
        for (int[] path : paths) {
            Activity screen = home;
            for (int control : path) {
                screen.findViewById(control).performClick();
                // The intent the click recorded is taken off Robolectric's queue, and the new
                // screen becomes the one the next id is looked up in.
                screen = show(shadowOf(app).getNextStartedActivity());
            }
            // Back is pressed only on a path's last screen. The loop expects that press to start a
            // home activity, which is rebuilt here and reused for the next path.
            screen.onBackPressed();
            home = show(shadowOf(app).getNextStartedActivity());
        }
    }

    /** Shows the screen of {@code intent}, then taps {@code control} and shows the next one. */
    private Activity open(Intent intent, int control) throws Exception {
        Activity a = show(intent);
        a.findViewById(control).performClick();
        return show(shadowOf(app).getNextStartedActivity());
    }

    /** Starts the intent's activity; the first time a screen shows, prints its text and shoots it. */
    private Activity show(Intent intent) throws Exception {
        // An intent without an explicit component fails here.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views are
        // laid out.
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        // Runs tasks posted to the main looper, so text set later by those tasks is in place
        // before printing.
        ShadowLooper.idleMainLooper();
        String name = c.getSimpleName();
        // add returns false for a name already in the set, so a revisited screen is started but
        // not printed again.
        if (shown.add(name)) {
            View root = a.getWindow().getDecorView();
            System.out.println("== " + name);
            print(root);
            // Sized from the laid-out decor view; createBitmap rejects a zero width or height.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The prefix is the count of screens shown so far, so files sort in visit order; the
            // launcher screen becomes 1_ followed by its class name.
            File file = new File("target/start/" + shown.size() + "_" + name + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // The quality argument has no effect for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("   screenshot: " + file.getPath());
        }
        return a;
    }

    private static void print(View v) {
        // isShown also checks ancestors, so a hidden view and all its children are skipped.
        if (!v.isShown()) {
            return;
        }
        // Empty TextViews, which include buttons, are skipped. Line breaks become " | ", so "a\nb"
        // prints as "a | b".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   " + ((TextView) v).getText().toString().replace("\n", " | "));
        }
        // Depth-first, in child order, so the text prints top to bottom as the layout nests it.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
