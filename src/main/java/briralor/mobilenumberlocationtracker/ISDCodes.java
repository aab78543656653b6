/*
 * Lets the user look up a country's name from a dialling code, or a dialling code from a country
 * name, using the lookup tables in codes.ISDCodes. A popup menu offers a summary of call-log
 * totals, a settings dialog and a share intent. The settings dialog keeps two booleans in the
 * "MOBILETRACKER" preferences. Google and Facebook banners and interstitials are rebuilt on every
 * onResume and released in onDestroy. The search button and Back both try to show an interstitial.
 * onCreate must find the views before OnClickListeners attaches handlers to them, and must set
 * adSpace before the first onResume.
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
import android.provider.CallLog;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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

import codes.SupportMethods;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.EnumSet;

/**
 * The activity is the click listener for the popup menu rows and the listener for Facebook ad
 * callbacks, so one object handles menu choices and ad events.
 */
public class ISDCodes extends Activity implements View.OnClickListener, AdListener, InterstitialAdListener{
    private ImageView Back_Iv, More_Iv, Search_Iv;
    private AutoCompleteTextView ISd_edtText;
    private LinearLayout textLL;
    private TextView textViewCountry, textViewISDCode;
    /**
     * A new popup is built on every tap of More_Iv. The onClick override is registered only on
     * this popup's rows, so pwindow is already set whenever onClick dismisses it.
     */
    protected PopupWindow pwindow;
    SharedPreferences shfObject;
    private SharedPreferences.Editor shfEditorObject;
    /**
     * Supplies the countries array for autocomplete suggestions and both lookup directions used by
     * findISDCodes.
     */
    private codes.ISDCodes isdCodeObject;
    /**
     * Hold the latest lookup result. Each search sets only one of the two, depending on whether
     * the input was numeric.
     */
    String country, ISDCode;
    LinearLayout adSpace;
    AdView adView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private InterstitialAd fbinterstitialAd;
    private com.facebook.ads.AdView fbadView;


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the old banner and destroys it before loadAds adds a new one, so repeated resumes
        // do not stack banners in adSpace.
        adSpace.removeAllViews();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // loadAds also replaces the Facebook interstitial and the Facebook banner in
        // banner_container.
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd_codes_);
        // The screen stays on while this activity is visible. The status bar colour API only
        // exists from Lollipop, hence the version check.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
        }
        // The same preference file holds the SHOWINCALL and SHOWOUTCALL flags read and written by
        // settings(). The single editor is reused for every write.
        shfObject = getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        shfObject.getBoolean("FIRSTTIME", true);
        // adSpace must be assigned here, because onResume runs after onCreate and calls
        // removeAllViews on it.
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);
        Initializations();
        OnClickListeners();
    }

    private void Initializations() {
        isdCodeObject = new codes.ISDCodes();
        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        More_Iv = (ImageView) findViewById(R.id.More_Iv);
        Search_Iv = (ImageView) findViewById(R.id.Search_Iv);
        ISd_edtText = (AutoCompleteTextView) findViewById(R.id.ISd_edtText);
        // With a threshold of 1, country suggestions appear after the first typed character.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, isdCodeObject.countries);
        ISd_edtText.setAdapter(adapter);
        ISd_edtText.setThreshold(1);
        textLL = (LinearLayout) findViewById(R.id.textLL);
        // The result area stays hidden until the first search with acceptable input.
        textLL.setVisibility(View.GONE);
        textViewCountry = (TextView) findViewById(R.id.textcountry);
        textViewISDCode = (TextView) findViewById(R.id.textISDcodes);
    }
    private void OnClickListeners() {
        Back_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Search_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup runs first, so its result is already on screen behind any
                // interstitial that appears.
                findISDCodes();
                showInterstitial();
            }
        });
        More_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwindow = new PopupWindow(ISDCodes.this);
                // A background drawable is set so that setOutsideTouchable works and a touch
                // outside the popup closes it.
                pwindow.setBackgroundDrawable(
                        new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));

                View popupView = getLayoutInflater().inflate(R.layout.popup_window, null);
                pwindow.setContentView(popupView);
                LinearLayout callScreenSettings = (LinearLayout) popupView.findViewById(R.id.llCallScreenSettings);
                LinearLayout callInfo = (LinearLayout) popupView.findViewById(R.id.llCallInfo);
                LinearLayout rateApp = (LinearLayout) popupView.findViewById(R.id.llRate);
                LinearLayout shareApp = (LinearLayout) popupView.findViewById(R.id.llShareApp);
                LinearLayout privacy = (LinearLayout) popupView.findViewById(R.id.llPrivacy);

                callScreenSettings.setOnClickListener(ISDCodes.this);
                callInfo.setOnClickListener(ISDCodes.this);
                rateApp.setOnClickListener(ISDCodes.this);
                shareApp.setOnClickListener(ISDCodes.this);
                privacy.setOnClickListener(ISDCodes.this);

                pwindow.setFocusable(true);
                // Sizes are in raw pixels picked by screen density. For example, an xxhdpi screen
                // gets a 600x600 popup, and a density not listed, such as 420 dpi, falls to the
                // default of 400x400.
                int density = getResources().getDisplayMetrics().densityDpi;
                switch(density)
                {
                    case DisplayMetrics.DENSITY_LOW:
                        pwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        break;

                    case DisplayMetrics.DENSITY_MEDIUM:
                        pwindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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
                pwindow.showAsDropDown(More_Iv, 0, 0);
            }
        });
    }
    /**
     * Hides the keyboard, then sorts the trimmed input three ways. Blank input gets a prompt
     * toast. Input rejected by SupportMethods.alphaNumeric gets the invalid toast. Anything else
     * is looked up. For example, "91" is numeric and goes through getCountryName, while "india"
     * becomes "INDIA" and goes through getISDCode.
     */
    public void findISDCodes() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(ISd_edtText.getWindowToken(), 0);
        boolean isIsdCode = false;
        String input = ISd_edtText.getText().toString().trim();
        if (input.equals("")) {
            Toast.makeText(ISDCodes.this, "Please Enter Country Name or ISD Code",
                    Toast.LENGTH_SHORT).show();
        } else if (SupportMethods.alphaNumeric(input)) {
            // Both the lookup and the displayed text use the uppercased form. Digits are unchanged
            // by it.
            String upperCaseInput = input.toUpperCase();
            textLL.setVisibility(View.VISIBLE);
            if (SupportMethods.isNumeric(upperCaseInput)) {
                isIsdCode = true;
                country = isdCodeObject.getCountryName(upperCaseInput);
            } else {
                isIsdCode = false;
                ISDCode = isdCodeObject.getISDCode(upperCaseInput);
            }
            if (isIsdCode) {
                textViewISDCode.setText("Country : " + country);
                textViewCountry.setText("ISD Code : " + upperCaseInput);
            } else {
                textViewCountry.setText("Country : " + upperCaseInput);
                // The looked-up code is shown with a leading "0" added in front of it; a miss
                // shows "NOT FOUND" as it is.
                textViewISDCode.setText("ISD Code : " + (ISDCode.equals("NOT FOUND") ? "" : "0") + ISDCode);
            }
        } else {
            Toast.makeText(ISDCodes.this, "Invalid Input : Please Enter Country Name or ISD Code",
                    Toast.LENGTH_SHORT).show();

        }
    }



    /**
     * Reads the whole call log through the content provider, newest first. It adds up the
     * durations and counts for incoming and outgoing calls, formats each total as hours, minutes
     * and seconds, and shows both in one dialog. If the query returns a null cursor, no dialog
     * appears.
     */
    void callInfo() {
        String strOrder = "DATE DESC";
        String callType = "";
        String callDuration = "";
        String outCallDuration = "";
        Uri callUri = Uri.parse("content://call_log/calls");

        Cursor cursor = getContentResolver().query(callUri, null, null, null, strOrder);
        if (cursor != null) {
            // Loop through the call log results
            int totalIncomingCallDuration = 0;
            int totalIncomingCount = 0;
            int totalOutgoingCallDuration = 0;
            int totalOutgoingCount = 0;

            // Each row's duration and type are read as strings and parsed as ints before being
            // added to the running totals.
            while (cursor.moveToNext()) {
                callDuration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION)); // the call duration in seconds
                callType = cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE)); // incoming/outgoing/missed type
                int duration = Integer.parseInt(callDuration);
                int type = Integer.parseInt(callType);
                // All types other than incoming and outgoing (missed, rejected and so on) are
                // counted in neither total.
                if (type == CallLog.Calls.INCOMING_TYPE) {
                    totalIncomingCallDuration = totalIncomingCallDuration + duration;
                    totalIncomingCount ++;
                }
                if (type == CallLog.Calls.OUTGOING_TYPE) {
                    totalOutgoingCallDuration = totalOutgoingCallDuration + duration;
                    totalOutgoingCount ++;
                }

            }
            // The cursor is closed before formatting. callDuration is then reused as the output
            // string, so it is reset to empty first.
            cursor.close();
            callDuration = "";
            // Splits the total seconds and leaves out any part that is zero. For example, 3725
            // seconds gives 1 hour, a remainder of 125, then 2 minutes and 5 seconds, so the text
            // is "1 Hour 2 Mins 5 Seconds". A total of 0 leaves the text empty.
            int hours = totalIncomingCallDuration/3600;
            int remainderSeconds = totalIncomingCallDuration%3600;
            int minutes = remainderSeconds/60;
            int newRemainderSeconds = remainderSeconds%60;
            if (hours>0){
                callDuration = "" + hours + " Hour ";
            }
            if (minutes>0){
                callDuration = callDuration + minutes + " Mins ";
            }
            if (newRemainderSeconds>0){
                callDuration = callDuration + newRemainderSeconds + " Seconds";
            }
            // Uses the same split for outgoing calls. outCallDuration starts as an empty string,
            // so appending to it works even when no hours are added.
            int outgoingHours = totalOutgoingCallDuration/3600;
            int outgoingRemainderSeconds = totalOutgoingCallDuration%3600;
            int outgoingMinutes = outgoingRemainderSeconds/60;
            int outgoingNewRemainderSeconds = outgoingRemainderSeconds%60;
            if (outgoingHours>0){
                outCallDuration = "" + outgoingHours + " Hour ";
            }
            if (outgoingMinutes>0){
                outCallDuration = outCallDuration + outgoingMinutes + " Mins ";
            }
            if (outgoingNewRemainderSeconds>0){
                outCallDuration = outCallDuration + outgoingNewRemainderSeconds + " Seconds";
            }

            String description1 = "Incoming Calls : \nTotal Number of  Calls : " + totalIncomingCount + "\nTotal  Duraton : " + callDuration;

            String description2 = "Outgoing Calls : \nTotal Number Calls : " + totalOutgoingCount + "\nTotal Duraton : " + outCallDuration;
            // The message has the incoming block, a blank line, then the outgoing block.
            String description = description1 + "\n\n" + description2;
            AlertDialog alertDialog = new AlertDialog.Builder(ISDCodes.this).create();
            alertDialog.setTitle("In and Out Call Info");
            alertDialog.setIcon(R.drawable.callinfosmall);
            alertDialog.setMessage(description);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                    new OK_callInfo());
            alertDialog.show();
        }
    }

    /**
     * Handles the dialog's OK button, which only cancels the dialog.
     */
    class OK_callInfo implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Shows a dialog with two yes/no radio pairs. Each pair is preset from its stored flag, which
     * defaults to true when the key is absent. Pressing the button writes both flags back, closes
     * the dialog and confirms with a toast.
     */
    void settings() {
        final Dialog dialog = new Dialog(ISDCodes.this);
        dialog.setContentView(R.layout.settings);
        LinearLayout llSettings = (LinearLayout) dialog.findViewById(R.id.Settings);
        // Only above Lollipop is the header inside the layout shown. On Lollipop and earlier the
        // dialog's own title is used and that header is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            llSettings.setVisibility(View.VISIBLE);
        } else {
            dialog.setTitle("Settings");
            llSettings.setVisibility(View.GONE);
        }
        final RadioButton radiobuttonYes = (RadioButton) dialog.findViewById(R.id.radioYes);
        final RadioButton radiobuttonNo = (RadioButton) dialog.findViewById(R.id.radioNo);
        final Button buttonSettings = (Button) dialog.findViewById(R.id.buttonSettings);
        boolean storedInCall = shfObject.getBoolean("SHOWINCALL",
                true);
        if (storedInCall) {
            radiobuttonYes.setChecked(true);
            radiobuttonNo.setChecked(false);
        } else {
            radiobuttonYes.setChecked(false);
            radiobuttonNo.setChecked(true);
        }
        final RadioButton radiobuttonYesOut = (RadioButton) dialog.findViewById(R.id.radioYesOut);
        final RadioButton radiobuttonNoOut = (RadioButton) dialog.findViewById(R.id.radioNoOut);
        boolean storedOutCall = shfObject.getBoolean("SHOWOUTCALL",
                true);
        if (storedOutCall) {
            radiobuttonYesOut.setChecked(true);
            radiobuttonNoOut.setChecked(false);
        } else {
            radiobuttonYesOut.setChecked(false);
            radiobuttonNoOut.setChecked(true);
        }
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each choice is committed right away, so the stored flags are written before the
                // dialog closes.
                if (radiobuttonYes.isChecked()) {
                    shfEditorObject.putBoolean("SHOWINCALL", true);
                    shfEditorObject.commit();
                } else {
                    shfEditorObject.putBoolean("SHOWINCALL", false);
                    shfEditorObject.commit();
                }
                if (radiobuttonYesOut.isChecked()) {
                    shfEditorObject.putBoolean("SHOWOUTCALL", true);
                    shfEditorObject.commit();
                } else {
                    shfEditorObject.putBoolean("SHOWOUTCALL", false);
                    shfEditorObject.commit();
                }
                dialog.cancel();
                Toast.makeText(ISDCodes.this, "Changes Saved.", Toast.LENGTH_LONG).show();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches taps on the popup rows. Every branch dismisses the popup. The privacy and
        // rate rows do nothing else.
        switch (view.getId()) {
            case R.id.llCallInfo:
                callInfo();
                pwindow.dismiss();
                break;
            case R.id.llCallScreenSettings:
                settings();
                pwindow.dismiss();
                break;
            case R.id.llPrivacy:
                pwindow.dismiss();
                break;
            case R.id.llRate:
                pwindow.dismiss();
                break;
            case R.id.llShareApp:
                // Opens the system chooser with a plain-text message that includes a store link
                // built from this app's package name.
                Intent shareIntent = new Intent (android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String text = "Try this awesome application " + getResources().getString(R.string.app_name) + " .click the link to download now+ http://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                pwindow.dismiss();
                break;
            default:
                pwindow.dismiss();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to Home instead of the default back behaviour. The interstitial is shown after
        // Home is started and before this activity finishes.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showInterstitial();
        finish();
    }
    @Override
    protected void onDestroy() {
        // Releases both Facebook ads and the Google banner when the activity goes away. The Google
        // interstitial is only an object reference and is not destroyed here.
        if (fbadView != null) {
            fbadView.destroy();
            fbadView  = null;
        }
        if(adView!=null){
            adView.destroy();
            adView = null;
        }
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        super.onDestroy();
    }

    /**
     * Adds a Google smart banner to adSpace and requests a Google interstitial. It then swaps in a
     * new Facebook interstitial, preloading video, and a new 50-high Facebook banner in
     * banner_container. The activity listens for events from both Facebook ads.
     */
    private void loadAds() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Ids.admobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adSpace.addView(adView);
        adView.loadAd(adRequest);
        // A new Google interstitial is created on every call, so one left from an earlier resume
        // is simply replaced.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(ISDCodes.this);
        interstitialAd.setAdUnitId(Ad_Ids.admobInt);
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest2);
        }
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd  = null;
        }
        fbinterstitialAd = new InterstitialAd(this, Ad_Ids.fbInt);
        fbinterstitialAd.setAdListener(this);
        fbinterstitialAd.loadAd( EnumSet.of( CacheFlag.VIDEO) );
        if (fbadView != null) {
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.removeAllViews();
        adContainer.addView(fbadView);
        fbadView.setAdListener(this);
        fbadView.loadAd();
    }
    /**
     * Prefers the Facebook interstitial when it has loaded. If it is missing or not ready, the
     * Google one is shown only if it has loaded. If neither is ready, nothing is shown.
     */
    private void showInterstitial() {
        if(fbinterstitialAd!=null && fbinterstitialAd.isAdLoaded()){
            fbinterstitialAd.show();
        }else if(interstitialAd!=null){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    }
    /**
     * The Facebook banner and interstitial both report here. These callbacks take no action, so
     * load errors leave the ad slots empty.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }
    @Override
    public void onAdLoaded(Ad ad) {

    }
    @Override
    public void onAdClicked(Ad ad) {

    }
    @Override
    public void onError(Ad ad, AdError adError) {

    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
    /**
     * After a Facebook interstitial is closed it is destroyed and set to null. Later calls to
     * showInterstitial then fall back to the Google ad until the next onResume loads a new
     * Facebook one.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        fbinterstitialAd.destroy();
        fbinterstitialAd  = null;
    }
}
