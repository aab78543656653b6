/*
 * Shows a short toast for an outgoing call naming the dialled number's network provider and area,
 * its landline area, or that it is toll free. It runs only while SHOWOUTCALL in the MOBILETRACKER
 * preferences is true, which is the default. The number comes from a NEW_OUTGOING_CALL broadcast
 * and is resolved through ServiceAndLocationFinder. The whole method sits in a try with an empty
 * catch, so any failure simply means no toast.
 */
package reciever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import briralor.mobilenumberlocationtracker.R;

public class OutgoingCallReceiver extends BroadcastReceiver {
    /**
     * Not static, unlike timer; each broadcast gets a new receiver, so the toast lives only
     * through the timer's own reference.
     */
    Toast toast;
    static CountDownTimer timer;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Tracker", "OutgoingCallReciver Exxcecute ");
        try {
            SharedPreferences preferences = context.getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
            boolean showOutgoingCall = preferences.getBoolean("SHOWOUTCALL", true);
            if (showOutgoingCall) {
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
                intent.getStringExtra("state");
                boolean isLand = false;
                boolean isResult = false;
                boolean isTollFree = false;
                String networkProvider = "";
                String location = "";

                // The toast is built before the number is known; if no text qualifies below, it is
                // never shown.
                toast = new Toast(context);
                toast.setView(layout);
                toast.setGravity(Gravity.BOTTOM, 0, 50);

                // For any other action number stays "", both lookups reject it and the four-digit
                // check is skipped, so no toast appears.
                if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
                    number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                    Log.i("Tracker", "OutgoingCallReciver Exxcecute " + number);
                }

                ServiceAndLocationFinder serviceAndLocationFinder = new ServiceAndLocationFinder();
                // The mobile series is tried first and the landline STD code only if that fails. A
                // null number makes both lookups return false and makes the length check below
                // throw, ending in the catch.
                if (serviceAndLocationFinder.find(number)) {
                    location = serviceAndLocationFinder.trimmedLocation;
                    int image = serviceAndLocationFinder.getImage();
                    imageView.setImageResource(image);
                    networkProvider = serviceAndLocationFinder.networkProviderName;
                    isResult = true;
                    isLand = false;
                } else if (serviceAndLocationFinder.isLAndLineNumber(number)) {
                    location = serviceAndLocationFinder.landLineLocation;
                    location = location + " Landline";
                    isLand = true;
                    isResult = false;
                    imageView.setImageResource(R.drawable.landline);
                }

                if (isResult)
                    textView.setText("Call to : " + networkProvider + " Number\n" + location);
                else {
                    if (isLand)
                        textView.setText(" Call to \n" + location);
                }
                // A number starting with 1800 replaces any earlier text, e.g. "18001234567" gives
                // prefix "1800". find rejects such numbers anyway because their first digit is
                // below 7.
                if (number.length() >= 4) {
                    String trimmedNumber = number.trim();
                    String prefix = trimmedNumber.substring(0, 4);
                    if (prefix.equals("1800")) {
                        isTollFree = true;
                        textView.setText("Calling  Toll Free Number");
                    }
                }
                // A timer starts only when one of the three texts was set; otherwise the inflated
                // layout and the toast are dropped.
                if (isResult || isLand || isTollFree) {
                    Log.i("Tracker", "OutgoingCallReciver Yes Sho the Toast");
                    // Shows the toast at each one-second tick for about three seconds, then
                    // cancels it.
                    timer = new CountDownTimer(3000, 1000) {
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
            }
        } catch (Exception e) {
        }

    }


}
