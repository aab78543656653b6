/*
 * An activity that finds the location for a numeric PIN code, or the PIN code for a city name,
 * using the lookup tables held by a PinCode object, and shows the answer in a panel that stays
 * hidden until the first search. An overflow popup leads to a settings dialog that stores two
 * call-screen flags in shared preferences, a dialog that totals the call log, and a share chooser.
 * AdMob and Facebook banners and interstitials are rebuilt on every onResume. An interstitial is
 * offered after each search and on leaving the screen.
 */
package briralor.mobilenumberlocationtracker;

import ads.Ad_Ids;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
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

import codes.PinCode;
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

public class Pincodes extends Activity implements OnClickListener, AdListener, InterstitialAdListener {
    /**
     * Facebook interstitial, tried first by showInterstitial; it is recreated in loadAds and set
     * to null when dismissed or destroyed.
     */
    private com.facebook.ads.InterstitialAd fbinterstitialAd;
    private ImageView Back_Iv, More_Iv, Search_Iv;
    private AutoCompleteTextView PinCodes_edtText;
    private PinCode pinCodeObject;
    /**
     * AdMob interstitial, used by showInterstitial only when the Facebook one is absent or not yet
     * loaded.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * City suggestions from the PinCode object, fed to the autocomplete field.
     */
    String[] cityNamesPIN;
    private TextView textViewCityPIN, textViewPinCode;
    /**
     * Overflow popup, rebuilt on each tap of More_Iv; the activity's onClick dismisses it after
     * handling a row, so it must exist before any of those rows is clicked.
     */
    protected PopupWindow pwindow;
    String PINCode, cityPIN;
    private LinearLayout textLL;
    /**
     * Preferences file "MOBILETRACKER", which holds the SHOWINCALL and SHOWOUTCALL flags edited in
     * settings(); shfEditorObject writes to the same file.
     */
    SharedPreferences shfObject;
    private SharedPreferences.Editor shfEditorObject;
    AdView adView;
    /**
     * Container for the AdMob banner; onResume empties it, so at most one AdMob banner sits in it
     * at a time.
     */
    LinearLayout adSpace;
    /**
     * Facebook banner, placed in R.id.banner_container rather than adSpace.
     */
    private com.facebook.ads.AdView fbadView;

    @Override
    protected void onResume() {
        // onResume runs after onCreate, so the first ad load happens here and depends on adSpace
        // having been found in onCreate. Each later resume destroys the old banner before loadAds
        // builds a new one.
        super.onResume();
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
        setContentView(R.layout.activity_pincodes_);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
        }
        // Both the reader and its editor are taken once here and reused by settings() and its save
        // button.
        shfObject = getSharedPreferences("MOBILETRACKER", MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        shfObject.getBoolean("FIRSTTIME", true);
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);
        // Views must be looked up before OnClickListeners attaches handlers to them.
        Initializations();
        OnClickListeners();
    }

    private void Initializations() {
        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        More_Iv = (ImageView) findViewById(R.id.More_Iv);
        Search_Iv = (ImageView) findViewById(R.id.Search_Iv);
        PinCodes_edtText = (AutoCompleteTextView) findViewById(R.id.Tracker_edtText);
        pinCodeObject = new PinCode();
        cityNamesPIN = pinCodeObject.cityList;
        // A threshold of 1 makes suggestions from cityNamesPIN appear after the first typed
        // character.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, cityNamesPIN);
        PinCodes_edtText.setAdapter(adapter);
        PinCodes_edtText.setThreshold(1);
        textViewCityPIN = (TextView) findViewById(R.id.textcity);
        textViewPinCode = (TextView) findViewById(R.id.textPincodes);
        textLL = (LinearLayout) findViewById(R.id.textLL);
        // The result panel starts hidden, and findPINCodes reveals it on the first well-formed
        // search.
        textLL.setVisibility(View.GONE);
    }

    private void OnClickListeners() {
        Back_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Search_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The search runs first and the interstitial is offered afterwards, whether or not
                // the input was valid.
                findPINCodes();
                showInterstitial();
            }
        });
        More_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                pwindow = new PopupWindow(Pincodes.this);
                // Gives the popup a 1x1 transparent bitmap as its background, which lets
                // setOutsideTouchable below close it on an outside tap.
                pwindow.setBackgroundDrawable(new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                LayoutInflater inflater = getLayoutInflater();
                View popupView = inflater.inflate(R.layout.popup_window, null);
                pwindow.setContentView(popupView);
                LinearLayout settings = (LinearLayout) popupView.findViewById(R.id.llCallScreenSettings);
                LinearLayout callInfo = (LinearLayout) popupView.findViewById(R.id.llCallInfo);
                LinearLayout rate = (LinearLayout) popupView.findViewById(R.id.llRate);
                LinearLayout share = (LinearLayout) popupView.findViewById(R.id.llShareApp);
                LinearLayout privacy = (LinearLayout) popupView.findViewById(R.id.llPrivacy);
                settings.setOnClickListener(Pincodes.this);
                callInfo.setOnClickListener(Pincodes.this);
                rate.setOnClickListener(Pincodes.this);
                share.setOnClickListener(Pincodes.this);
                privacy.setOnClickListener(Pincodes.this);
                pwindow.setFocusable(true);
                // Picks a popup size from the density bucket. Low and medium densities wrap their
                // content. Fixed buckets get square pixel sizes, for example 400x400 on xhdpi. Any
                // density not listed, such as 420dpi, falls to the default of 400x400.
                int density = getResources().getDisplayMetrics().densityDpi;
                switch (density) {
                case DisplayMetrics.DENSITY_LOW:
                    pwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                    pwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    pwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                    pwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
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
                // The popup opens anchored directly below the More_Iv icon with no offset.
                pwindow.showAsDropDown(More_Iv, 0, 0);
            }
        });
    }

    /**
     * Three outcomes. Empty input shows a prompt and returns. Input that fails alphaNumeric shows
     * an "Invalid Input" toast. Other input is looked up as a PIN if numeric, or as a city
     * otherwise, and the panel is filled.
     */
    public void findPINCodes() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any validation, so it closes even when the input is
        // rejected.
        imm.hideSoftInputFromWindow(PinCodes_edtText.getWindowToken(), 0);
        String input = PinCodes_edtText.getText().toString().trim();
        if (input.equals("")) {
            Toast.makeText(this, "Please Enter City Name or PIN Code", Toast.LENGTH_SHORT).show();
            return;
        } else if (SupportMethods.alphaNumeric(input)) {
            String pin = "", city = "", state = "";
            int searchType = 0;
            // searchType 0 marks a numeric PIN lookup, 1 marks a city-name lookup; it selects which
            // label order is shown below.
            if (SupportMethods.isNumeric(input)) {
                searchType = 0;
                city = pinCodeObject.getCity(input);
                state = pinCodeObject.stateHashTable.get(input);
                if (state == null)
                    state = "";
            } else {
                searchType = 1;
                // For a city, the PIN comes from getPinCode. The state shown later is looked up
                // again from that PIN through findState, not taken from the state found here.
                pin = pinCodeObject.getPinCode(input);
                city = pinCodeObject.getCity(input);
                state = pinCodeObject.stateHashTable.get(input);
                if (state == null)
                    state = "";
            }
            textLL.setVisibility(View.VISIBLE);
            // The "Not Found" toast only warns; the panel is still shown and filled with whatever
            // the lookups returned.
            if (city.equals("NOTFOUND") || pin.equals("NOTFOUND")) {
                Toast.makeText(this, "Not Found or Invalid Input", Toast.LENGTH_LONG).show();
            }
            // A PIN search prints the PIN on the first line and the location on the second, while
            // a city search swaps them, printing the upper-cased city with its state first and the
            // PIN second.
            if (searchType == 0) {
                textViewCityPIN.setText("PIN/ZIP Code : " + input);
                textViewPinCode.setText("Location : " + city + ", " + state);
            } else {
                String cityState = "";
                cityState = findState(pin);
                textViewCityPIN.setText("Location : " + input.toUpperCase() + ", " + cityState);
                textViewPinCode.setText("PIN/ZIP Code : " + pin);
            }
        } else {
            Toast.makeText(this, "Invalid Input : Please Enter City Name or PIN Code", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the state entry stored under the given key, or "" when the key fails alphaNumeric or
     * has no entry. The getCity and getPinCode calls have their results discarded; only the
     * stateHashTable lookup supplies the value returned.
     */
    private String findState(String input) {
        String state = "";
        if (SupportMethods.alphaNumeric(input)) {
            if (SupportMethods.isNumeric(input)) {
                pinCodeObject.getCity(input);
                state = pinCodeObject.stateHashTable.get(input);
                if (state == null) {
                    state = "";
                }
            } else {
                pinCodeObject.getPinCode(input);
                pinCodeObject.getCity(input);
                state = pinCodeObject.stateHashTable.get(input);
                if (state == null) {
                    state = "";
                }
            }
            return state;
        }
        return "";
    }

    void callInfo() {
        // Reads every call-log row, newest first. If the query returns null, no dialog is shown at
        // all.
        Cursor c = this.getContentResolver().query(Uri.parse("content://call_log/calls"), null, null, null, "DATE DESC");
        if (c != null) {
            String IncomingDuration = "", TotalIncom = "", TotalOut = "", OutgoingDuration = "";
            int numIN = 0, numOut = 0;
            int SecIn = 0, minIn = 0, hourIn = 0;
            int minOut = 0;
            int SecOut = 0;
            int hourOut = 0;
            while (c.moveToNext()) {
                String durationString = c.getString(c.getColumnIndex("duration"));
                int duration = Integer.parseInt(durationString);
                String typeString = c.getString(c.getColumnIndex("type"));
                int logType = Integer.parseInt(typeString);
                // Types other than incoming and outgoing, such as missed calls, are counted in
                // neither total.
                if (logType == CallLog.Calls.INCOMING_TYPE) {
                    SecIn += duration;
                    numIN++;
                }
                if (logType == CallLog.Calls.OUTGOING_TYPE) {
                    SecOut += duration;
                    numOut++;
                }
            }
            // Each total is split into hours, minutes and seconds, and zero parts are left out.
            // For example, 3725 seconds gives 1 hour, 125 remaining, then 2 minutes and 5 seconds,
            // which prints "1 Hour 2 Mins 5 Seconds". A total of 0 prints an empty duration.
            c.close();
            hourIn = SecIn / 3600;
            SecIn = SecIn % 3600;
            minIn = SecIn / 60;
            SecIn = SecIn % 60;
            if (hourIn > 0)
                IncomingDuration += hourIn + " Hour ";
            if (minIn > 0)
                IncomingDuration += minIn + " Mins ";
            if (SecIn > 0)
                IncomingDuration += SecIn + " Seconds";
            hourOut = SecOut / 3600;
            SecOut = SecOut % 3600;
            minOut = SecOut / 60;
            SecOut = SecOut % 60;
            if (hourOut > 0)
                OutgoingDuration += hourOut + " Hour ";
            if (minOut > 0)
                OutgoingDuration += minOut + " Mins ";
            if (SecOut > 0)
                OutgoingDuration += SecOut + " Seconds";
            TotalIncom = "Incoming Calls : " + "\nTotal Number of  Calls : " + numIN + "\nTotal  Duraton : " + IncomingDuration + "\n";
            TotalOut = "\nOutgoing Calls : \nTotal Number Calls : " + numOut + "\nTotal Duraton : " + OutgoingDuration;
            String msg = TotalIncom + TotalOut;
            // The message lists incoming totals first and outgoing totals second, joined into one
            // string.
            AlertDialog alertDialog = new AlertDialog.Builder(Pincodes.this).create();
            alertDialog.setTitle("In and Out Call Info");
            alertDialog.setIcon(R.drawable.callinfosmall);
            alertDialog.setMessage(msg);
            // Setting OK Button
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new OK_callInfo());
            alertDialog.show(); // Showing Alert Message
        }
    }

    /**
     * Handler for the OK button of the call-info dialog; it only cancels the dialog.
     */
    class OK_callInfo implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Dialog for the two call-screen flags. Each flag defaults to true when no value is stored
     * yet, so on first use both "Yes" radios start checked.
     */
    void settings() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.settings);
        LinearLayout llSettings = (LinearLayout) dialog.findViewById(R.id.Settings);
        // On API levels above LOLLIPOP, the layout's own Settings header section is shown. On
        // LOLLIPOP and below, that section is hidden and the dialog title is set to "Settings"
        // instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            llSettings.setVisibility(View.VISIBLE);
        } else {
            dialog.setTitle("Settings");
            llSettings.setVisibility(View.GONE);
        }
        final RadioButton radioYes = (RadioButton) dialog.findViewById(R.id.radioYes);
        RadioButton radioNo = (RadioButton) dialog.findViewById(R.id.radioNo);
        Button buttonSettings = (Button) dialog.findViewById(R.id.buttonSettings);
        if (shfObject.getBoolean("SHOWINCALL", true)) {
            radioYes.setChecked(true);
            radioNo.setChecked(false);
        } else {
            radioYes.setChecked(false);
            radioNo.setChecked(true);
        }
        final RadioButton radioYesOut = (RadioButton) dialog.findViewById(R.id.radioYesOut);
        RadioButton radioNoOut = (RadioButton) dialog.findViewById(R.id.radioNoOut);
        if (shfObject.getBoolean("SHOWOUTCALL", true)) {
            radioYesOut.setChecked(true);
            radioNoOut.setChecked(false);
        } else {
            radioYesOut.setChecked(false);
            radioNoOut.setChecked(true);
        }
        buttonSettings.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both flags are written and committed from the radio states on every save, even
                // when unchanged. The dialog closes and a toast confirms afterwards.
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
                dialog.cancel();
                Toast.makeText(Pincodes.this, "Changes Saved.", Toast.LENGTH_LONG).show();
            }
        });
        dialog.show();
    }

    /**
     * Handles the rows of the overflow popup, which registers this activity as their listener.
     * Every branch dismisses pwindow, including rows that do nothing else.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.llCallScreenSettings:
            settings();
            pwindow.dismiss();
            break;
        case R.id.llShareApp:
            // Shares a plain-text message holding the app name and a store link built from this
            // package name, through a system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    "Try this awesome application " +getResources().getString(R.string.app_name) + " .click the link to download now+ http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
            pwindow.dismiss();
            break;
        case R.id.llRate:
            pwindow.dismiss();
            break;
        case R.id.llCallInfo:
            callInfo();
            pwindow.dismiss();
            break;
        case R.id.llPrivacy:
            pwindow.dismiss();
            break;
        default:
            pwindow.dismiss();
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to Home with an intent, offers an interstitial, then finishes this activity, so
        // it is removed from the back stack.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showInterstitial();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Destroys every ad object this activity created, nulling each field, before the
        // superclass teardown.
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
        super.onDestroy();
    }

    /**
     * Rebuilds all four ads in order: an AdMob smart banner in adSpace, an AdMob interstitial, a
     * Facebook interstitial that reports to this activity, and a Facebook banner. Each loadAd call
     * starts a request whose result arrives later.
     */
    private void loadAds() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Ids.admobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adSpace.addView(adView);
        adView.loadAd(adRequest);
        /** Interstitial Ad */
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(Ad_Ids.admobInt);
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest2);
        }
        // The previous Facebook interstitial is destroyed before being replaced, so repeated
        // resumes do not keep old instances alive.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, Ad_Ids.fbInt);
        fbinterstitialAd.setAdListener(this);
        // CacheFlag.VIDEO asks the SDK to cache video assets for the interstitial as it loads.
        fbinterstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        /** Banner Ad */
        if (fbadView != null) {
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        // The container is emptied first, so each resume leaves exactly one Facebook banner in it.
        adContainer.addView(fbadView);
        // Set the listener
        fbadView.setAdListener(this);
        // Initiate a request to load an ad
        fbadView.loadAd();
    }

    /*
     * Shows the Facebook interstitial if it is loaded, otherwise the AdMob one.
     */
    private void showInterstitial() {
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * After dismissal the Facebook interstitial is null, so showInterstitial falls back to AdMob
     * until the next onResume rebuilds the Facebook one.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }

    /**
     * The rest of the Facebook callbacks, for both the banner and the interstitial, have empty
     * bodies; clicks, loads, errors and impressions cause no action here.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
