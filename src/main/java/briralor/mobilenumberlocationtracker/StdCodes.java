/*
 * Runs a screen that looks up an STD code from a city name, or a city from a code, and shows the
 * pair under the search box. A "More" popup offers a call-log summary, a call-screen settings
 * dialog and app sharing. onCreate loads the layout and the "MOBILETRACKER" preferences, finds the
 * views, then attaches listeners. Each onResume rebuilds the AdMob and Facebook banners and
 * interstitials through loadAds. A search and the back action each try to show an interstitial.
 * The settings dialog reads and writes the SHOWINCALL and SHOWOUTCALL flags through the shared
 * preferences object and its single editor.
 */
package briralor.mobilenumberlocationtracker;

import ads.Ad_Ids;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import codes.STDCode;
import codes.SupportMethods;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdSize;

import java.util.EnumSet;

/**
 * STD Codes
 */
public class StdCodes extends Activity implements View.OnClickListener, AdListener, InterstitialAdListener {

    /**
     * Rebuilt on every tap of the More icon. The popup row handler dismisses whichever instance
     * was created last.
     */
    protected PopupWindow pwindow;
    /**
     * AdMob banner placed in adSpace. It is destroyed and recreated on every resume.
     */
    com.google.android.gms.ads.AdView adView;

    private ImageView Search_Iv, Back_Iv, More_Iv;
    private TextView textViewCitySTD, textViewSTDCode;
    private AutoCompleteTextView Std_edtText;
    LinearLayout textLL, adSpace;

    private com.facebook.ads.AdView fbadView;

    /**
     * Supplies the city list for autocomplete and both lookup directions used by findSTDCode.
     */
    STDCode stdCodeObject;
    private InterstitialAd fbinterstitialAd;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Preferences file "MOBILETRACKER". The settings dialog reads its call-screen flags here and
     * writes them through shfEditorObject.
     */
    SharedPreferences shfObject;
    private SharedPreferences.Editor shfEditorObject;


    @Override
    protected void onResume() {

        super.onResume();
        // Clears the old banner and destroys it before loadAds adds a fresh one, so repeated
        // resumes never stack banners in adSpace. This relies on adSpace having been set in
        // onCreate, which runs before the first onResume.
        adSpace.removeAllViews();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        loadAds();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_codes_);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
        }

        shfObject = getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        shfObject.getBoolean("FIRSTTIME", true);


        // Must be assigned here, because onResume uses adSpace right after onCreate.
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);

        // Must run before OnClickListeners, which attach to the views looked up here.
        Initializations();

        OnClickListeners();


    }


    private void Initializations() {

        stdCodeObject = new STDCode();

        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        More_Iv = (ImageView) findViewById(R.id.More_Iv);

        Search_Iv = (ImageView) findViewById(R.id.Search_Iv);
        Std_edtText = (AutoCompleteTextView) findViewById(R.id.Std_edtText);

        // Feeds the city names into the dropdown. With a threshold of 1, suggestions appear after
        // a single typed character.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, stdCodeObject.cities);

        Std_edtText.setAdapter(adapter);
        Std_edtText.setThreshold(1);

        textLL = (LinearLayout) findViewById(R.id.textLL);
        // The result area stays hidden until the first accepted search.
        textLL.setVisibility(View.GONE);

        textViewCitySTD = (TextView) findViewById(R.id.textcity);
        textViewSTDCode = (TextView) findViewById(R.id.textStdcodes);

    }


    /**
     * Click Listener for All Buttons of Activity
     */

    private void OnClickListeners() {

        Back_Iv.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                onBackPressed();
            }
        });

        // The lookup runs first; then an interstitial is shown if one has loaded.
        Search_Iv.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {

                findSTDCode();

                showInterstitial();
            }

        });

        More_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pwindow = new PopupWindow(StdCodes.this);
                // A background drawable, here a 1x1 bitmap, is set together with
                // setOutsideTouchable below so that touching outside closes the popup.
                pwindow.setBackgroundDrawable(new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                View popupView = getLayoutInflater().inflate(R.layout.popup_window, null);

                pwindow.setContentView(popupView);
                LinearLayout llCallSettings = (LinearLayout) popupView.findViewById(R.id.llCallScreenSettings);
                LinearLayout llCallInfo = (LinearLayout) popupView
                        .findViewById(R.id.llCallInfo);
                LinearLayout llRate = (LinearLayout) popupView.findViewById(R.id.llRate);
                LinearLayout llShareApp = (LinearLayout) popupView
                        .findViewById(R.id.llShareApp);
                LinearLayout llPrivacy = (LinearLayout) popupView.findViewById(R.id.llPrivacy);

                // All five rows go to this activity's onClick(View). Rows without a case of their
                // own there only close the popup.
                llCallSettings.setOnClickListener(StdCodes.this);
                llCallInfo.setOnClickListener(StdCodes.this);
                llRate.setOnClickListener(StdCodes.this);
                llShareApp.setOnClickListener(StdCodes.this);
                llPrivacy.setOnClickListener(StdCodes.this);

                pwindow.setFocusable(true);
                DisplayMetrics metrics = getResources().getDisplayMetrics();

                // Sizes are in pixels and are picked per density bucket. Low and medium density
                // wrap the content. Densities not listed get 400x400.
                switch (metrics.densityDpi) {
                    case DisplayMetrics.DENSITY_LOW:
                    case DisplayMetrics.DENSITY_MEDIUM:
                        pwindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        pwindow.setWidth(300);
                        pwindow.setHeight(300);
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                        pwindow.setWidth(400);
                        pwindow.setHeight(400);
                        break;
                    case DisplayMetrics.DENSITY_XXHIGH:
                        pwindow.setWidth(600);
                        pwindow.setHeight(600);
                        break;
                    case DisplayMetrics.DENSITY_XXXHIGH:
                        pwindow.setWidth(700);
                        pwindow.setHeight(700);
                        break;
                    default:
                        pwindow.setWidth(400);
                        pwindow.setHeight(400);
                        break;
                }

                pwindow.setOutsideTouchable(true);
                // Anchors the popup just below the More icon, with no offset.
                pwindow.showAsDropDown(More_Iv, 0, 0);

            }

        });

    }


    /**
     * Search STDCode and City Name
     */
    public void findSTDCode() {

        // Hide Keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token, so the keyboard is hidden before the result or toast
        // appears.
        imm.hideSoftInputFromWindow(Std_edtText.getWindowToken(), 0);

        String stdCode = "";
        String city = "";

        String key = Std_edtText.getText().toString().trim();


        if (key.equals("")) {
            Toast.makeText(StdCodes.this, "Please Enter City Name or STD Code", Toast.LENGTH_SHORT).show();

        } else {

            // Input rejected by SupportMethods.alphaNumeric only produces the "Invalid Input"
            // toast, and the result area is left as it was.
            if (SupportMethods.alphaNumeric(key)) {

                // The upper-cased key is what gets checked, looked up and shown back to the user.
                key = key.toUpperCase();

                // charAt(0) cannot fail here, because the empty case was handled above. For input
                // " 0123 ", the trimmed key is "0123", so it first passes through
                // SupportMethods.removeZero.
                if (key.charAt(0) == ('0'))
                    key = SupportMethods.removeZero(key);

                //false means number, true means alphabet
                boolean typeOfSearch;

                // The result of isNumeric picks the lookup direction: numeric keys go to getCity,
                // anything else goes to getCode.
                if (SupportMethods.isNumeric(key)) {
                    typeOfSearch = false;
                    city = stdCodeObject.getCity(key);

                } else {
                    typeOfSearch = true;
                    stdCode = stdCodeObject.getCode(key);
                }


                // Shown on every accepted search, whatever the lookup returned.
                textLL.setVisibility(View.VISIBLE);

                // In both branches, textViewSTDCode holds the looked-up value and textViewCitySTD
                // echoes the typed key. Only the labels swap, so in a numeric search
                // textViewSTDCode shows the city.
                if (!typeOfSearch) {
                    textViewSTDCode.setText("City : " + city);
                    textViewCitySTD.setText("STD Code : " + key);

                } else {
                    textViewSTDCode.setText("STD Code : " + stdCode);
                    textViewCitySTD.setText("City : " + key);

                }
            } else {

                Toast.makeText(StdCodes.this, "Invalid Input : Please Enter City Name or STD Code", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Click Listener for All PopUp(More Options) Buttons
     */

    public void onClick(View v) {


        // Dispatches on the id of the tapped popup row. Every case, including the default,
        // dismisses pwindow. pwindow is non-null here because these rows exist only inside a shown
        // popup.
        switch (v.getId()) {

            case R.id.llCallInfo:
                callInfo();
                pwindow.dismiss();
                break;

            case R.id.llCallScreenSettings:
                settings();
                pwindow.dismiss();
                break;

            case R.id.llShareApp:

                // Shares a plain-text message with a store link built from this app's package
                // name. The chooser lets the user pick the target app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application "
                        + getResources().getString(R.string.app_name)
                        + " .click the link to download now+ " + "http://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(shareIntent, "Share using"));
                pwindow.dismiss();

                break;

            default:
                pwindow.dismiss();
                break;
        }

    }

    /**
     * Call Info
     */
    void callInfo() {

        // The totals are kept in seconds and split into hours, minutes and seconds only after the
        // loop.
        String Incomingcalls = "";
        String Outgoingcalls = "";
        int tempIncall, allIncomingCall = 0, hourIn = 0, minutesIn = 0, secondsIn = 0, tempOutcall, allOutgoingCall = 0, hourOut = 0, minutesOut = 0, secondsOut = 0;
        String callInfo = "";
        int allIncomingCallCount = 0;
        int allOutgoingCallCount = 0;

        Uri callUri = Uri.parse("content://call_log/calls");

        // Reads the whole call log, newest first. If the query returns null cursor, no dialog is
        // shown at all.
        Cursor cursor = getContentResolver().query(callUri, null, null,
                null, android.provider.CallLog.Calls.DATE + " DESC");

        if (cursor != null) {

            while (cursor.moveToNext()) {
                // TYPE and DURATION are read as strings and parsed. A value that is not an integer
                // would throw NumberFormatException out of the loop.
                int callType = Integer.parseInt(cursor.getString(cursor
                        .getColumnIndex(android.provider.CallLog.Calls.TYPE)));

                // The same duration is read into both tempIncall and tempOutcall. It is added only
                // to the total that matches the call type. Calls of any other type count toward
                // neither total.
                tempIncall = Integer.parseInt(cursor.getString(cursor
                        .getColumnIndex(android.provider.CallLog.Calls.DURATION)));

                if (callType == android.provider.CallLog.Calls.INCOMING_TYPE) {
                    allIncomingCall += tempIncall;
                    allIncomingCallCount += 1;
                }

                tempOutcall = Integer.parseInt(cursor.getString(cursor
                        .getColumnIndex(android.provider.CallLog.Calls.DURATION)));

                if (callType == android.provider.CallLog.Calls.OUTGOING_TYPE) {
                    allOutgoingCall += tempOutcall;
                    allOutgoingCallCount += 1;
                }

            }
            // Closed only after the whole log has been summed, and before the dialog is built.
            cursor.close();

            // Incoming
            hourIn = allIncomingCall / 3600;
            // Example: 3725 s gives 3725/3600 = 1 hour, (3725%3600)/60 = 125/60 = 2 minutes, and
            // 3725%60 = 5 seconds, which reads "1 Hour 2 Mins 5 Seconds". Zero parts are skipped,
            // so a total of 0 leaves the string empty.
            minutesIn = (allIncomingCall % 3600) / 60;
            secondsIn = allIncomingCall % 60;

            if (hourIn > 0) {
                Incomingcalls = Incomingcalls + hourIn + " Hour ";
            }

            if (minutesIn > 0) {
                Incomingcalls = Incomingcalls + minutesIn + " Mins ";

            }

            if (secondsIn > 0) {
                Incomingcalls = Incomingcalls + secondsIn + " Seconds";

            }

            // Outgoing
            hourOut = allOutgoingCall / 3600;
            // Same split as for incoming calls. For example, 59 s gives only "59 Seconds".
            minutesOut = (allOutgoingCall % 3600) / 60;
            secondsOut = allOutgoingCall % 60;

            if (hourOut > 0) {
                Outgoingcalls = Outgoingcalls + hourOut + " Hour ";
            }

            if (minutesOut > 0) {
                Outgoingcalls = Outgoingcalls + minutesOut + " Mins ";

            }

            if (secondsOut > 0) {
                Outgoingcalls = Outgoingcalls + secondsOut + " Seconds";

            }

            // Counts and formatted durations are joined into one multi-line message for the
            // dialog.
            callInfo = "Incoming Calls : " + "\nTotal Number" + " of " +

                    " Calls : " + allIncomingCallCount + "\nTotal " + " Duraton " + ": " + Incomingcalls + "\n\nOutgoing Calls : " + "\nTotal Number" +

                    " Calls : " + allOutgoingCallCount + "\nTotal" + " Duraton " + ": " + Outgoingcalls;


            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("In and Out Call Info");
            alertDialog
                    .setIcon(R.drawable.callinfosmall);

            // Setting Dialog Message
            alertDialog.setMessage(callInfo);
            // The single OK button only cancels the dialog.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new OK_callInfo());
            alertDialog.show();

        }

    }

    /**
     * Positive-button handler for the call-info dialog. It closes the dialog and does nothing
     * else.
     */
    class OK_callInfo implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    }

    /**
     * Incoming and outgoing call screen settings
     */
    void settings() {
        final Dialog myDialog = new Dialog(StdCodes.this);
        myDialog.setContentView(R.layout.settings);

        //Settings header layout is shown only above API 21
        LinearLayout llSettings;
        llSettings = (LinearLayout) myDialog.findViewById(R.id.Settings);

        // The strict ">" means API 21 itself also takes the else branch, which uses the dialog
        // title instead of the in-layout header.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            llSettings.setVisibility(View.VISIBLE);
        } else {
            myDialog.setTitle("Settings");
            llSettings.setVisibility(View.GONE);
        }


        final RadioButton radioYes = (RadioButton) myDialog
                .findViewById(R.id.radioYes);
        final RadioButton radioNo = (RadioButton) myDialog
                .findViewById(R.id.radioNo);
        Button buttonSettings = (Button) myDialog
                .findViewById(R.id.buttonSettings);

        // The radio pair reflects the stored flag. When the key has never been saved, it defaults
        // to true, so "Yes" starts checked.
        if (shfObject.getBoolean("SHOWINCALL", true)) {
            radioYes.setChecked(true);
            radioNo.setChecked(false);
        } else {
            radioYes.setChecked(false);
            radioNo.setChecked(true);
        }


        final RadioButton radioYesOut = (RadioButton) myDialog
                .findViewById(R.id.radioYesOut);
        final RadioButton radioNoOut = (RadioButton) myDialog
                .findViewById(R.id.radioNoOut);

        // Same rule as the incoming pair, applied to the SHOWOUTCALL flag.
        if (shfObject.getBoolean("SHOWOUTCALL", true)) {
            radioYesOut.setChecked(true);
            radioNoOut.setChecked(false);
        } else {
            radioYesOut.setChecked(false);
            radioNoOut.setChecked(true);
        }


        // On save, each flag takes the state of its "Yes" radio. Each put is followed by its own
        // commit, so both values are written before the dialog closes and the toast appears.
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioYes.isChecked()) {
                    shfEditorObject.putBoolean("SHOWINCALL", true);
                    shfEditorObject.commit();
                } else {
                    shfEditorObject.putBoolean("SHOWINCALL", false);
                    shfEditorObject.commit();
                }

                if (radioYesOut.isChecked()) {
                    shfEditorObject.putBoolean("SHOWOUTCALL", true);
                    shfEditorObject.commit();
                } else {
                    shfEditorObject.putBoolean("SHOWOUTCALL", false);
                    shfEditorObject.commit();
                }

                myDialog.cancel();

                Toast.makeText(StdCodes.this, "Changes Saved.", Toast.LENGTH_LONG)
                        .show();
            }
        });
        myDialog.show();
    }



    /**
     * Press Back Button
     */
    @Override
    public void onBackPressed() {

        // Returns to Home instead of plain back navigation.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags replaces every flag set before it, so the intent carries only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // The interstitial is shown after Home has been started and before this activity finishes.
        showInterstitial();


        finish();
    }

    @Override
    protected void onDestroy() {
        // Both banners and the Facebook interstitial are destroyed and cleared here.
        if (fbadView != null) {
            fbadView.destroy();
            fbadView = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        // The ad objects are released before the superclass teardown runs.
        super.onDestroy();
    }


    /**
     * Rebuilds all four ad objects. Because onResume calls this, every resume replaces the banners
     * and both interstitials with new instances.
     */
    private void loadAds() {

        // Admob Banner

        adView = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER lets the banner size itself to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Ids.admobBanner);


        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();


        adSpace.addView(adView);
        adView.loadAd(adRequest);

        // Admob interstitial
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(Ad_Ids.admobInt);

        // Request for Ads
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            com.google.android.gms.ads.AdRequest adRequest2 = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest2);
        }


        // Facebook interstitial
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }

        fbinterstitialAd = new InterstitialAd(StdCodes.this, Ad_Ids.fbInt);
        fbinterstitialAd.setAdListener(this);

        // CacheFlag.VIDEO asks for video creatives to be prefetched along with the ad.
        fbinterstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));


        //Fb Banner
        if (fbadView != null) {
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Clears the container so that only the new Facebook banner is shown there.
        adContainer.removeAllViews();
        adContainer.addView(fbadView);

        // Banner events go to this activity's AdListener callbacks below, which take no action.
        fbadView.setAdListener(this);

        fbadView.loadAd();


    }


    /**
     * Shows at most one ad. The Facebook interstitial wins when it has loaded; otherwise a loaded
     * AdMob interstitial is shown; if neither is ready, nothing happens.
     */
    private void showInterstitial() {

        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();


        } else {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();

            }

        }
    }


    /**
     * Callbacks from the Facebook banner and interstitial. Of these, only the dismissal callback
     * acts.
     */
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {



    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {


        // Dropping the shown Facebook interstitial makes showInterstitial fall back to AdMob until
        // the next loadAds call creates a new one.
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;


    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }


}
