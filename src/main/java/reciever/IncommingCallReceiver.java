/*
 * Watches phone-state broadcasts and, for an incoming call, shows a custom toast naming the
 * caller's network provider and area, or a landline area. Nothing runs when SHOWINCALL in the
 * MOBILETRACKER preferences is false; it defaults to true. On RINGING the number goes through
 * ServiceAndLocationFinder, the call_screen layout is filled and a timer keeps the toast on
 * screen; OFFHOOK and IDLE cancel both the toast and the timer. Unless the method returns early,
 * an alarm broadcast is then scheduled four minutes ahead.
 */
package reciever;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import briralor.mobilenumberlocationtracker.R;

public class IncommingCallReceiver extends BroadcastReceiver {

    /**
     * Static, like toast, so an OFFHOOK or IDLE broadcast can still reach the timer and toast that
     * the RINGING broadcast started, even when a different receiver object handles it.
     */
    static CountDownTimer timer;
    static boolean ring;
    public static Toast toast;

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences preferences = context.getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
        boolean showInCallToast = preferences.getBoolean("SHOWINCALL", true);

        if (showInCallToast) {
            try {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                LinearLayout layout = (LinearLayout) inflater.inflate(
                        R.layout.call_screen,
                        null);

                TextView textView = (TextView) layout.findViewById(R.id.textViewCallScreen);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView imageView = (ImageView) layout.findViewById(R.id.imageViewCallScreen);
                textView.setTextColor(Color.BLUE);
                textView.setTextSize(15f);
                String number = "";
                boolean isLand = false;
                boolean isResult = false;
                String networkProvider = "";
                String location = "";
                // If the broadcast lacks this extra, state is null and the equals call below
                // throws; the empty catch then moves straight on to the alarm scheduling.
                String state = intent.getStringExtra("state");// ringing, idle or offhook
                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    // The toast is made only on RINGING, so the cancel on OFFHOOK or IDLE hits
                    // the one still shown; a toast or timer from an earlier RINGING is cancelled
                    // before it is replaced.
                    if (toast != null) toast.cancel();
                    toast = new Toast(context);
                    toast.setView(layout);
                    toast.setGravity(Gravity.BOTTOM, 0, 50);
                    Bundle extras = intent.getExtras();
                    number = extras.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

                    ServiceAndLocationFinder serviceAndLocationFinder = new ServiceAndLocationFinder();
                    // The mobile-series lookup runs first and the landline STD lookup only when it
                    // fails, so a number never gets both texts; a null or empty number fails both
                    // lookups.
                    if (serviceAndLocationFinder.find(number)) {
                        location = serviceAndLocationFinder.trimmedLocation;
                        int image = serviceAndLocationFinder.getImage();
                        imageView.setImageResource(image);
                        networkProvider = serviceAndLocationFinder.networkProviderName;
                        isResult = true;
                        isLand = false;
                    } else {
                        if (serviceAndLocationFinder.isLAndLineNumber(number)) {
                            location = serviceAndLocationFinder.landLineLocation;
                            location = location + " Landline";
                            isLand = true;
                            isResult = false;
                            imageView.setImageResource(R.drawable.landline);
                        }
                    }
                    if (isResult)
                        textView.setText("Call from : "+networkProvider + "\n" + location);
                    else {
                        if (isLand)
                            textView.setText("Landline Call from \n" + location);
                    }
                    if (!isResult && !isLand)
                        textView.setText("Landline Call from \n Unknown Location");
                    // With neither match the method returns here: the text just set is never
                    // shown, no timer starts, and the alarm below is not scheduled.
                    if (!isResult && !isLand) {
                        return;
                    }

                    if (timer != null) timer.cancel();
                    // A toast stays up only briefly, so showing it again on every one-second tick
                    // keeps it visible for about 20 seconds, after which onFinish cancels it.
                    timer = new CountDownTimer(20000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            toast.show();
                        }

                        @Override
                        public void onFinish() {
                            toast.cancel();
                        }
                    }.start();
                }
                if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    toast.cancel();
                    // If no RINGING with a match came first, timer is null, this throws and the
                    // catch swallows it.
                    timer.cancel();
                }
                if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    toast.cancel();
                    timer.cancel();
                }
            } catch (Exception e) {
            }

            Calendar calendar = new GregorianCalendar();
            // Current wall-clock time plus 4 × 60 × 1000 = 240000 ms, which is four minutes.
            long millis = calendar.getTimeInMillis() + 4 * 60 * 1000;
            Intent admobIntent = new Intent(context, AdmobAlarmReciever.class);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The same request code with FLAG_UPDATE_CURRENT gives the same PendingIntent every
            // time, so each set replaces the previous alarm. As RTC_WAKEUP, it wakes the device
            // four minutes after the latest broadcast that reached this point.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, admobIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.set(AlarmManager.RTC_WAKEUP, millis, pendingIntent);
            Log.i("Tracker", "Incoming Call Reveiver Executed");
        }
    }


    /**
     * Drops the first three characters when s starts with '+', and otherwise only the first;
     * "+919876543210" and "09876543210" both give "9876543210". An empty s throws
     * StringIndexOutOfBoundsException.
     */
    String remove(String s) {
        int len = s.length();
        String t = "";
        if (s.charAt(0) == '+') {
            for (int x = 3; x < len; x++)
                t = t + s.charAt(x);
            return t;
        } else {
            for (int x = 1; x < len; x++)
                t = t + s.charAt(x);
            return t;
        }

    }
}
