/*
 * Runs the app's call receivers under Robolectric by sending the same broadcasts the phone sends,
 * then checks the toast they leave and the alarms they schedule. phoneState and dial send the
 * broadcast and then idle the main looper, so the receivers and any work they post have run before
 * a test asserts. toastText and toastImage read the custom view of the latest toast, and save
 * writes the MOBILETRACKER preferences that decide whether anything is shown. Robolectric gives
 * each test a fresh application, so preferences and shown toasts do not carry over between tests.
 */
package briralor.mobilenumberlocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import reciever.AdmobAlarmReciever;

/**
 * The toasts the incoming and outgoing call receivers show when the phone broadcasts a call, and
 * the ad alarm an incoming call sets.
 */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null number leaves out the incoming-number extra, as for the answered and idle states
     * here.
     */
    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null)
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
        intent.putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save(String key, boolean value) {
        // commit writes synchronously, so the setting is in place before the next broadcast.
        app.getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textViewCallScreen))
                .getText().toString();
    }

    private static int toastImage() {
        ImageView image = (ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.imageViewCallScreen);
        // Compares the resource the image was loaded from, not its pixels.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void ringingMobileShowsOperatorCircleAndLogoAndSetsAdAlarm() {
        // The alarm is set for the current time plus four minutes during the broadcast, so its
        // trigger time must lie between before and after plus 240000 ms.
        long before = System.currentTimeMillis();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9810012345");
        long after = System.currentTimeMillis();
        // The series 9810 is listed as Airtel in Delhi in SeriesList.
        assertEquals("Call from : Airtel\nDelhi", toastText());
        assertEquals(R.drawable.airtel, toastImage());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 4 * 60 * 1000);
        assertTrue(alarm.getTriggerAtMs() <= after + 4 * 60 * 1000);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isBroadcast());
        assertEquals(AdmobAlarmReciever.class.getName(), operation.getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void ringingLandlineShowsItsCity() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "05621234567");
        assertEquals("Landline Call from \nAGRA Landline", toastText());
        assertEquals(R.drawable.landline, toastImage());
    }

    @Test
    public void answeringOrHangingUpCancelsTheToast() {
        String[] ends = {TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE};
        for (String end : ends) {
            phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9810012345");
            Toast shown = ShadowToast.getLatestToast();
            phoneState(end, null);
            // The state is the failure message, so a failure names which ending state broke.
            assertTrue(end, shadowOf(shown).isCancelled());
            // The timer that showed the toast every second has stopped too.
            int count = ShadowToast.shownToastCount();
            // Advancing the fake clock five seconds would show more toasts if the repeating timer
            // were still running.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(end, count, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void noIncomingToastWhenTurnedOff() {
        save("SHOWINCALL", false);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9810012345");
        assertEquals(0, ShadowToast.shownToastCount());
        // Turning off incoming toasts also stops the ad alarm.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void dialingMobileShowsOperatorAndCircle() {
        dial("9820012345");
        // The series 9820 is listed as Vodafone in Mumbai; the outgoing text adds the word Number.
        assertEquals("Call to : Vodafone Number\nMumbai", toastText());
        assertEquals(R.drawable.voda, toastImage());
    }

    @Test
    public void dialingTollFreeSaysSo() {
        dial("18001234567");
        // The double space is part of the expected text.
        assertEquals("Calling  Toll Free Number", toastText());
    }

    @Test
    public void noOutgoingToastWhenTurnedOff() {
        save("SHOWOUTCALL", false);
        dial("9820012345");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
