/*
 * Takes a number typed after a picked country code and builds its international form. It then asks
 * ServiceAndLocationFinder for an Indian mobile operator and circle, a toll-free prefix or a
 * landline area, and shows the answer in a row that stays hidden until the first search. A popup
 * from the More icon opens call-screen settings kept in shared preferences, a call-log summary
 * dialog or a share chooser. Banners and two interstitials, AdMob and Facebook, are rebuilt on
 * every resume. An interstitial is tried after each search and on back, the Facebook one first.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import ccp.CountryCodePicker;
import reciever.ServiceAndLocationFinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.EnumSet;

/**
 * Number tracker: finds the operator and circle of a mobile number, or the area of a landline,
 * for the number typed after the country code picked; also opens the Logs and Contacts screens.
 */
public class Tracker extends Activity implements OnClickListener, AdListener, InterstitialAdListener {
    /**
     * Created in loadAds and set to null in onInterstitialDismissed and onDestroy.
     * showInterstitial checks for null, so once a Facebook interstitial is dismissed only the
     * AdMob one can show until the next resume.
     */
    private com.facebook.ads.InterstitialAd fbinterstitialAd;
    private ImageView Back_Iv, More_Iv, Search_Iv, Operator_Iv, Logs_Iv, Contacts_Iv;
    private EditText Tracker_edtText;
    private CountryCodePicker ccp;
    /**
     * Replaced by a new instance on every loadAds call, which means on every resume.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private TextView textViewOperator, textViewLocation;
    /**
     * A new popup is built on each More tap and kept here so onClick can dismiss it. onClick is
     * attached only to the popup's entries, so pwindow is always set when it runs.
     */
    protected PopupWindow pwindow;
    private LinearLayout textLL;
    /**
     * Holds the "SHOWINCALL" and "SHOWOUTCALL" flags, both read as true when never saved;
     * settings() reads and writes them.
     */
    SharedPreferences shfObject;
    /**
     * One editor from onCreate is reused for every save, and settings() commits it each time.
     */
    private SharedPreferences.Editor shfEditorObject;
    AdView adView;
    LinearLayout adSpace;
    private com.facebook.ads.AdView fbadView;

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is rebuilt on every resume, so the old one is removed and destroyed first.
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
        setContentView(R.layout.activity_tracker_);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
        }
        shfObject = getSharedPreferences("MOBILETRACKER", MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);
        // Initializations must run first, because OnClickListeners sets listeners on the views it
        // looks up; in the other order those fields would still be null.
        Initializations();
        OnClickListeners();
    }

    private void Initializations() {
        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        More_Iv = (ImageView) findViewById(R.id.More_Iv);
        Search_Iv = (ImageView) findViewById(R.id.Search_Iv);
        Logs_Iv = (ImageView) findViewById(R.id.Logs_Iv);
        Contacts_Iv = (ImageView) findViewById(R.id.Contacts_Iv);
        ccp = (CountryCodePicker) findViewById(R.id.ccp);
        Tracker_edtText = (EditText) findViewById(R.id.Tracker_edtText);
        Operator_Iv = (ImageView) findViewById(R.id.Operator_Iv);
        textViewOperator = (TextView) findViewById(R.id.textOperator);
        textViewLocation = (TextView) findViewById(R.id.textLocation);
        textLL = (LinearLayout) findViewById(R.id.textLL);
        // The result area stays hidden until the first search of a non-empty number.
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
                // The search runs before the interstitial so the result is already in place under
                // the ad. With an empty field trackNumber returns early, but the interstitial is
                // still tried.
                trackNumber();
                showInterstitial();
            }
        });
        Logs_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent go_logs = new Intent(Tracker.this, Logs.class);
                // NEW_TASK with CLEAR_TOP, followed by finish, makes Logs replace this screen
                // rather than stack on it; the Contacts tap below works the same way.
                go_logs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_logs);
                finish();
            }
        });
        Contacts_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent go_contacts = new Intent(Tracker.this, Contacts.class);
                go_contacts.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_contacts);
                finish();
            }
        });
        More_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                pwindow = new PopupWindow(Tracker.this);
                // A non-null background lets outside touches dismiss the popup.
                pwindow.setBackgroundDrawable(new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                View popupView = getLayoutInflater().inflate(R.layout.popup_window, null);
                pwindow.setContentView(popupView);
                LinearLayout settings = (LinearLayout) popupView.findViewById(R.id.llCallScreenSettings);
                LinearLayout callInfo = (LinearLayout) popupView.findViewById(R.id.llCallInfo);
                LinearLayout rate = (LinearLayout) popupView.findViewById(R.id.llRate);
                LinearLayout share = (LinearLayout) popupView.findViewById(R.id.llShareApp);
                LinearLayout privacy = (LinearLayout) popupView.findViewById(R.id.llPrivacy);
                settings.setOnClickListener(Tracker.this);
                callInfo.setOnClickListener(Tracker.this);
                rate.setOnClickListener(Tracker.this);
                share.setOnClickListener(Tracker.this);
                privacy.setOnClickListener(Tracker.this);
                // A focusable popup takes key focus, so the back key closes it before it can reach
                // onBackPressed.
                pwindow.setFocusable(true);
                // Sizes are raw pixels chosen per density bucket, as on the other screens.
                switch (getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                case DisplayMetrics.DENSITY_MEDIUM:
                    pwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                    pwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    break;
                // For example, an hdpi screen gets a 300 by 300 px popup and an xxhdpi one 600 by
                // 600. xhdpi and any bucket not listed get 400, and ldpi and mdpi wrap the
                // content.
                case DisplayMetrics.DENSITY_HIGH:
                    pwindow.setWidth(300);
                    pwindow.setHeight(300);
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
                // Anchors the popup directly below the More icon with no offset.
                pwindow.showAsDropDown(More_Iv, 0, 0);
            }
        });
    }

    /**
     * Looks up the typed number: "+" and the picked country code go before it unless it already
     * starts with "+" or "0". A mobile series shows its operator's logo, name, company and circle; else
     * a 1800 number is toll free, a known STD code gives its city, and anything else is unknown.
     * The finder knows India's numbers only, so a number under another country code is unknown.
     */
    public void trackNumber() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden first so it does not cover the result row.
        imm.hideSoftInputFromWindow(Tracker_edtText.getWindowToken(), 0);
        String input = Tracker_edtText.getText().toString().trim();
        // After the trim, a field holding only spaces counts as empty. The toast shows, and the
        // result row keeps any earlier content or stays hidden.
        if (input.equals("")) {
            Toast.makeText(this, "Please Enter a Number", Toast.LENGTH_SHORT).show();
            return;
        }
        String number = input;
        // For example, "9876543210" with India picked becomes "+919876543210". Input starting with
        // "+" is kept as typed, and a leading "0" is treated as an Indian national number.
        if (input.charAt(0) != '+' && input.charAt(0) != '0') {
            number = "+" + ccp.getSelectedCountryCode() + input;
        }
        ServiceAndLocationFinder finder = new ServiceAndLocationFinder();
        textLL.setVisibility(View.VISIBLE);
        // A number under another code, for example "+44...", gives false, so every branch below
        // falls through to "Unknown Location".
        boolean india = number.charAt(0) == '0' || number.startsWith("+91");
        // The mobile lookup comes first, so a number that find accepts never reaches the toll-free
        // or landline checks. The finder's fields are read only after find returns true.
        if (india && finder.find(number)) {
            Operator_Iv.setImageResource(finder.getImage());
            textViewOperator.setText(finder.networkProviderName + " - " + finder.companyName);
            textViewLocation.setText(finder.trimmedLocation);
        } else if (india && input.startsWith("1800")) {
            // Each non-mobile branch clears the logo and operator text, so nothing from an earlier
            // search stays on screen.
            Operator_Iv.setImageDrawable(null);
            textViewOperator.setText("");
            textViewLocation.setText("Toll Free Number");
        } else if (india && finder.isLAndLineNumber(number)) {
            Operator_Iv.setImageResource(R.drawable.landline);
            textViewOperator.setText("");
            textViewLocation.setText(finder.landLineLocation + " Landline");
        } else {
            Operator_Iv.setImageDrawable(null);
            textViewOperator.setText("");
            textViewLocation.setText("Unknown Location");
        }
    }

    void callInfo() {
        // Queries the platform call log, newest first. If the query returns null, no dialog is
        // shown.
        Cursor c = this.getContentResolver().query(Uri.parse("content://call_log/calls"), null, null, null, "DATE DESC");
        if (c != null) {
            int numIN = 0, numOut = 0, SecIn = 0, SecOut = 0;
            while (c.moveToNext()) {
                // The duration is in seconds; both columns are read as strings and parsed to int.
                int totalsec = Integer.parseInt(c.getString(c.getColumnIndex("duration")));
                int logType = Integer.parseInt(c.getString(c.getColumnIndex("type")));
                // Only incoming and outgoing rows are counted. Missed, rejected and other types
                // add to neither total.
                if (logType == CallLog.Calls.INCOMING_TYPE) {
                    SecIn += totalsec;
                    numIN++;
                }
                if (logType == CallLog.Calls.OUTGOING_TYPE) {
                    SecOut += totalsec;
                    numOut++;
                }
            }
            c.close();
            // Both totals go through duration(). A total of 0 seconds gives an empty string, so
            // that line ends right after the label.
            String msg = "Incoming Calls : " + "\nTotal Number of  Calls : " + numIN + "\nTotal  Duraton : " + duration(SecIn) + "\n"
                    + "\nOutgoing Calls : \nTotal Number Calls : " + numOut + "\nTotal Duraton : " + duration(SecOut);
            AlertDialog alertDialog = new AlertDialog.Builder(Tracker.this).create();
            alertDialog.setTitle("In and Out Call Info");
            alertDialog.setIcon(R.drawable.callinfosmall);
            alertDialog.setMessage(msg);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new OK_callInfo());
            alertDialog.show();
        }
    }

    /** Seconds as hours, minutes and seconds, zero parts left out: 3725 gives "1 Hour 2 Mins 5 Seconds". */
    private static String duration(int seconds) {
        String text = "";
        if (seconds >= 3600)
            text += seconds / 3600 + " Hour ";
        if (seconds % 3600 >= 60)
            text += seconds % 3600 / 60 + " Mins ";
        if (seconds % 60 > 0)
            text += seconds % 60 + " Seconds";
        return text;
    }

    /**
     * The OK button of the call-info dialog; it only closes the dialog.
     */
    class OK_callInfo implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    void settings() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.settings);
        LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.Settings);
        // As on the other screens, API 21 and lower use the dialog title instead of the header.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ll.setVisibility(View.VISIBLE);
        } else {
            dialog.setTitle("Settings");
            ll.setVisibility(View.GONE);
        }
        final RadioButton radioYes = (RadioButton) dialog.findViewById(R.id.radioYes);
        final RadioButton radioYesOut = (RadioButton) dialog.findViewById(R.id.radioYesOut);
        // Missing keys read as true, so the first open shows Yes for both; each No button is set
        // to the opposite of its Yes.
        radioYes.setChecked(shfObject.getBoolean("SHOWINCALL", true));
        ((RadioButton) dialog.findViewById(R.id.radioNo)).setChecked(!radioYes.isChecked());
        radioYesOut.setChecked(shfObject.getBoolean("SHOWOUTCALL", true));
        ((RadioButton) dialog.findViewById(R.id.radioNoOut)).setChecked(!radioYesOut.isChecked());
        Button buttonSettings = (Button) dialog.findViewById(R.id.buttonSettings);
        buttonSettings.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the Yes buttons are stored, since No is implied by Yes being unchecked.
                // commit writes synchronously before the toast appears.
                shfEditorObject.putBoolean("SHOWINCALL", radioYes.isChecked());
                shfEditorObject.putBoolean("SHOWOUTCALL", radioYesOut.isChecked());
                shfEditorObject.commit();
                dialog.cancel();
                Toast.makeText(Tracker.this, "Changes Saved.", Toast.LENGTH_LONG).show();
            }
        });
        dialog.show();
    }

    /**
     * Handles taps on the popup menu entries; Rate and Privacy only close the popup, which
     * every entry does.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.llCallScreenSettings:
            settings();
            break;
        case R.id.llShareApp:
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT,
                    "Try this awesome application " +getResources().getString(R.string.app_name) + " .click the link to download now+ http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
            break;
        case R.id.llCallInfo:
            callInfo();
            break;
        }
        // Runs after every entry's action; for Settings and Call info their dialogs are already
        // showing when the popup closes.
        pwindow.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Returns to Home like the other screens. showInterstitial is called before finish, so the
        // ad opens while this activity still exists.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showInterstitial();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases every ad object this screen created and sets each field to null.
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
        // The previous Facebook interstitial is destroyed before its replacement is made, so at
        // most one is held.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, Ad_Ids.fbInt);
        fbinterstitialAd.setAdListener(this);
        // CacheFlag.VIDEO asks for video assets to be fetched along with the ad.
        fbinterstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        /** Banner Ad */
        if (fbadView != null) {
            fbadView.destroy();
        }
        // The old Facebook banner, if any, has just been destroyed; a new one is built for this
        // resume.
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        // removeAllViews just above clears any earlier banner from the container, so each resume
        // leaves exactly one.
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

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Once dismissed, this interstitial is no longer used. With the field null,
        // showInterstitial falls back to AdMob until loadAds runs again on resume.
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }

    /**
     * These empty callbacks are required by AdListener and InterstitialAdListener. Clicks, loads,
     * errors and impressions need no handling here; the Facebook banner reports to them too.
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
