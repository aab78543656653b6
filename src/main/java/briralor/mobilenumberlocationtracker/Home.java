/*
 * Home screen of the app: a grid of image tiles that each open another screen and close this one,
 * plus a "More" popup that opens call-screen settings, a call-log summary dialog or a share
 * chooser. onCreate finds the views and wires their listeners, and every onResume rebuilds the
 * AdMob and Facebook banner and interstitial ads, which the Tracker, SIM and device tiles may show
 * on the way out. The "MOBILETRACKER" preferences hold the SHOWINCALL and SHOWOUTCALL flags that
 * the settings dialog reads and writes. adSpace must be assigned in onCreate before onResume calls
 * loadAds, which Android's lifecycle ensures.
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
import android.provider.CallLog.Calls;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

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
 * Serves as the click listener for the popup rows and as the listener for both Facebook ads; of
 * the ad callbacks only onInterstitialDismissed does any work.
 */
public class Home extends Activity implements OnClickListener, AdListener, InterstitialAdListener {

    /**
     * Preferences file read by settings() for SHOWINCALL and SHOWOUTCALL; both default to true
     * when the key is absent.
     */
    SharedPreferences shfObject;
    /**
     * One editor is kept for the activity's life and committed after every putBoolean in the
     * settings dialog.
     */
    private SharedPreferences.Editor shfEditorObject;
    private ImageView More_Iv, Tracker_Iv, Pincodes_Iv, StdCodes_Iv, ISDCodes_Iv, SimDetails_Iv, DeviceDetails_Iv;
    /**
     * Rebuilt on every tap of More_Iv; onClick(View) dismisses it, which works because only the
     * popup's rows use Home as their listener, so it already exists when that method runs.
     */
    private PopupWindow pwindow;

    AdView adView;
    LinearLayout adSpace;
    private com.facebook.ads.AdView fbadView;
    private com.facebook.ads.InterstitialAd fbinterstitialAd;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    protected void onResume() {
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
        setContentView(R.layout.activity_home_);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.primaryColorDark));
        }
        shfObject = getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        boolean firsttime = shfObject.getBoolean("FIRSTTIME", true);

        // Must be assigned here because onResume, which runs after onCreate, clears it and loadAds
        // adds the AdMob banner to it.
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);

        // Order matters: the listeners are set on the views that Initializations looks up, so
        // swapping these calls would call setOnClickListener on null fields.
        Initializations();
        OnClickListeners();


    }

    private void OnClickListeners() {
        More_Iv.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                // A fresh popup each time; the non-null background drawable, a 1x1 bitmap whose
                // pixels start transparent, lets touches outside the popup and the back key
                // dismiss it.
                pwindow = new PopupWindow(Home.this);
                pwindow.setBackgroundDrawable(new BitmapDrawable(getApplicationContext()
                        .getResources(), Bitmap.createBitmap(1, 1,
                        Bitmap.Config.ARGB_8888)));
                View layout = getLayoutInflater().inflate(R.layout.popup_window, null);
                pwindow.setContentView(layout);
                LinearLayout llCallScreenSettings = (LinearLayout) layout.findViewById(R.id.llCallScreenSettings);
                LinearLayout llCallInfo = (LinearLayout) layout.findViewById(R.id.llCallInfo);
                LinearLayout llRate = (LinearLayout) layout
                        .findViewById(R.id.llRate);
                LinearLayout llShareApp = (LinearLayout) layout
                        .findViewById(R.id.llShareApp);
                LinearLayout llPrivacy = (LinearLayout) layout
                        .findViewById(R.id.llPrivacy);
                // Every row routes to Home.onClick(View), which picks the action by view id and
                // closes the popup.
                llCallScreenSettings.setOnClickListener(Home.this);
                llCallInfo.setOnClickListener(Home.this);
                llRate.setOnClickListener(Home.this);
                llShareApp.setOnClickListener(Home.this);
                llPrivacy.setOnClickListener(Home.this);
                pwindow.setFocusable(true);
                // Sizes the popup in raw pixels per density bucket: ldpi and mdpi wrap the
                // content, hdpi gets 300, xhdpi 400, xxhdpi 600, xxxhdpi 700, and any other
                // density, such as 420 dpi, falls to the 400x400 default.
                int density = getResources().getDisplayMetrics().densityDpi;
                switch (density) {
                    case DisplayMetrics.DENSITY_LOW:
                        pwindow.setWidth(LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(LayoutParams.WRAP_CONTENT);
                        break;
                    case DisplayMetrics.DENSITY_MEDIUM:
                        pwindow.setWidth(LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(LayoutParams.WRAP_CONTENT);
                        break;
                    case DisplayMetrics.DENSITY_XXHIGH:
                        pwindow.setWidth(600);
                        pwindow.setHeight(600);
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        pwindow.setWidth(300);
                        pwindow.setHeight(300);
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                        pwindow.setWidth(400);
                        pwindow.setHeight(400);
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
                // Focus plus outside touch lets a tap anywhere else close the popup, which is
                // anchored directly under More_Iv with no offset.
                pwindow.setOutsideTouchable(true);
                pwindow.showAsDropDown(More_Iv, 0, 0);


            }
        });
        Tracker_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                // Each tile starts its screen with NEW_TASK and CLEAR_TOP, then finishes Home so
                // it leaves the back stack.
                Intent go_track = new Intent(Home.this, Tracker.class);
                go_track.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_track);
                // Only the Tracker, SimDetail and DeviceDetails tiles try to show an interstitial;
                // the Pincodes, StdCodes and ISDCodes tiles just switch screens.
                showInterstitial();
                finish();
            }
        });
        Pincodes_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent go_pincodes = new Intent(Home.this, Pincodes.class);
                go_pincodes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_pincodes);
                finish();
            }
        });
        StdCodes_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent go_stdcodes = new Intent(Home.this, StdCodes.class);
                go_stdcodes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_stdcodes);
                finish();
            }
        });
        ISDCodes_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent go_isdcodes = new Intent(Home.this, ISDCodes.class);
                go_isdcodes.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_isdcodes);
                finish();
            }
        });
        SimDetails_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent go_sim = new Intent(Home.this, SimDetail.class);
                go_sim.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_sim);
                showInterstitial();
                finish();
            }
        });
        DeviceDetails_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent go_dd = new Intent(Home.this, DeviceDetails.class);
                go_dd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go_dd);
                showInterstitial();
                finish();
            }
        });
    }


    /**
     * Must run after setContentView in onCreate, since findViewById searches the inflated
     * activity_home_ layout.
     */
    private void Initializations() {
        More_Iv = (ImageView) findViewById(R.id.More_Iv);
        Tracker_Iv = (ImageView) findViewById(R.id.Tracker_Iv);
        Pincodes_Iv = (ImageView) findViewById(R.id.Pincodes_Iv);
        StdCodes_Iv = (ImageView) findViewById(R.id.StdCodes_Iv);
        ISDCodes_Iv = (ImageView) findViewById(R.id.ISDCodes_Iv);
        SimDetails_Iv = (ImageView) findViewById(R.id.SimDetails_Iv);
        DeviceDetails_Iv = (ImageView) findViewById(R.id.DeviceDetails_Iv);

    }


    /**
     * Reads the whole call log newest first and counts calls and summed seconds separately for
     * incoming and outgoing types; every other type is skipped, and a null cursor shows no dialog
     * at all.
     */
    void callInfo() {

        Uri callUri = Uri.parse("content://call_log/calls");
        Cursor cur = getContentResolver().query(callUri, null,
                null, null, Calls.DATE + " DESC");

        if (cur != null) {
            int in_secs = 0, out_secs = 0;
            int in_count = 0, out_count = 0;
            while (cur.moveToNext()) {

                // Duration and type are read as strings and parsed; a non-numeric value would
                // throw NumberFormatException, and totals are plain int seconds.
                String callDuration = cur.getString(cur.getColumnIndex(Calls.DURATION));
                String callType = cur.getString(cur.getColumnIndex(Calls.TYPE));

                int duration = Integer.parseInt(callDuration);
                int dircode = Integer.parseInt(callType);
                if (dircode == CallLog.Calls.INCOMING_TYPE) {
                    in_secs = in_secs + duration;
                    in_count++;
                }
                if (dircode == CallLog.Calls.OUTGOING_TYPE) {

                    out_secs = out_secs + duration;
                    out_count++;
                }
            }
            cur.close();
            // Splits total seconds into hours, minutes and seconds, e.g. 3725 s gives 1 Hour 2 Mins
            // 5 Seconds. The initial -1 values are always overwritten before use.
            int i_hours = -1;
            int i_remainder = -1, i_minutes = -1, i_seconds = -1;
            i_hours = in_secs / 3600;
            i_remainder = in_secs % 3600;
            i_minutes = i_remainder / 60;
            i_seconds = (i_remainder % 60);
            // Units that come out zero are left out, so 3600 s reads "1 Hour " and a total of 0 s
            // leaves the duration text empty.
            String i_duration = "";
            if (i_hours > 0) {
                i_duration += i_hours + " Hour ";
            }
            if (i_minutes > 0) {
                i_duration += i_minutes + " Mins ";
            }
            if (i_seconds > 0) {
                i_duration += i_seconds + " Seconds";
            }
            // Same split for outgoing calls, e.g. 125 s gives 0 hours, 2 minutes, 5 seconds, shown
            // as "2 Mins 5 Seconds".
            int o_hours = out_secs / 3600;
            int o_remainder = out_secs % 3600;
            int o_minutes = o_remainder / 60;
            int o_seconds = (o_remainder % 60);

            String o_duration = "";

            if (o_hours > 0) {
                o_duration += o_hours + " Hour ";
            }
            if (o_minutes > 0) {
                o_duration += o_minutes + " Mins ";
            }
            if (o_seconds > 0) {
                o_duration += o_seconds + " Seconds";
            }
            String info = "Incoming Calls : \nTotal Number of  Calls : " + in_count
                    + "\nTotal  Duraton : " + i_duration
                    + "\n\nOutgoing Calls : \nTotal Number Calls : " + out_count + "\nTotal Duraton : " + o_duration;
            // The message combines both counts and durations; OK cancels the dialog through
            // OK_callInfo.
            AlertDialog alert = new AlertDialog.Builder(Home.this).create();
            alert.setTitle("In and Out Call Info");
            alert.setIcon(R.drawable.callinfosmall);
            alert.setMessage(info);
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new OK_callInfo());
            alert.show();
        }

    }

    /**
     * Dialog button handler used by callInfo; it only cancels the dialog it is attached to.
     */
    class OK_callInfo implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }

    }

    /**
     * Opens a dialog with two yes/no radio pairs, preset from SHOWINCALL and SHOWOUTCALL, that are
     * saved when its button is pressed.
     */
    void settings() {
        final Dialog newDialog = new Dialog(Home.this);
        newDialog.setContentView(R.layout.settings);
        LinearLayout llSettings = (LinearLayout) newDialog.findViewById(R.id.Settings);
        // The test is strictly greater than LOLLIPOP, so API 22 and up show the layout's own
        // Settings header, while API 21 and below hide it and use the dialog title instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            llSettings.setVisibility(View.VISIBLE);
        } else {
            newDialog.setTitle("Settings");
            llSettings.setVisibility(View.GONE);
        }
        final RadioButton radioYes = (RadioButton) newDialog.findViewById(R.id.radioYes);
        final RadioButton radioNo = (RadioButton) newDialog.findViewById(R.id.radioNo);
        Button buttonSettings = (Button) newDialog.findViewById(R.id.buttonSettings);
        if (shfObject.getBoolean("SHOWINCALL", true)) {
            radioYes.setChecked(true);
            radioNo.setChecked(false);
        } else {
            radioYes.setChecked(false);
            radioNo.setChecked(true);
        }

        final RadioButton radioYesOut = (RadioButton) newDialog.findViewById(R.id.radioYesOut);
        final RadioButton radioNoOut = (RadioButton) newDialog.findViewById(R.id.radioNoOut);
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
                // Each choice is written and committed at once; "No" is stored as false whenever
                // the "Yes" button is not checked.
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
                // The dialog closes before the toast confirms the save.
                newDialog.cancel();
                Toast.makeText(Home.this, "Changes Saved.", Toast.LENGTH_LONG).show();
            }
        });
        newDialog.show();


    }

    /**
     * Every branch dismisses pwindow; llRate and llPrivacy do nothing else, and settings() and
     * callInfo() open their dialogs before the popup closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCallScreenSettings:
                settings();
                pwindow.dismiss();
                break;
            case R.id.llCallInfo:
                callInfo();
                pwindow.dismiss();
                break;
            case R.id.llRate:
                pwindow.dismiss();
                break;
            case R.id.llShareApp:
                // Shares a plain-text message holding the app name and a store link built from
                // getPackageName(), through a chooser titled "Share using".
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application " + getResources().getString(R.string.app_name)
                        + " .click the link to download now+ http://play.google.com/store/apps/details?id="
                        + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                pwindow.dismiss();
                break;
            case R.id.llPrivacy:
                pwindow.dismiss();
                break;

            default:
                pwindow.dismiss();
        }

    }

    /**
     * Returns to Main instead of the default back action; setFlags replaces the flags set by
     * addFlags, so only CLEAR_TOP stays on the intent.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {

        // Releases both banners and the Facebook interstitial.
        if (fbadView != null) {
            fbadView.destroy();
            fbadView = null;
        }

        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        // Each ad field is set to null after destroy, so the null checks here and in loadAds skip
        // objects that are already gone.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        // The base class is called last, after the ad objects are released.
        super.onDestroy();
    }

    /**
     * Called from every onResume: it builds a new AdMob smart banner in adSpace and a new AdMob
     * interstitial, replaces the Facebook interstitial, and puts a new Facebook banner into
     * banner_container.
     */
    private void loadAds() {
        /* Init admob Banner ad */
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Ids.admobBanner);

        AdRequest adRequestBan = new AdRequest.Builder().build();
        adSpace.addView(adView);
        adView.loadAd(adRequestBan);
		/* Init admob interstitial ad */
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(Ad_Ids.admobInt);

        // interstitialAd was just created, so it is neither loading nor loaded and a load request
        // is sent on every resume.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
		/* Init fb interstitial ad */
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, Ad_Ids.fbInt);
        fbinterstitialAd.setAdListener(this);
        fbinterstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

		/* Init fb banner ad */
        if (fbadView != null) {
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The container is emptied first so only the newest Facebook banner stays in it after
        // repeated resumes.
        adContainer.removeAllViews();
        adContainer.addView(fbadView);
        fbadView.setAdListener(this);
        fbadView.loadAd();
    }

    /**
     * Prefers the Facebook interstitial when it has loaded, falls back to the AdMob one, and shows
     * nothing when neither is ready; callers start the next screen first, then call this.
     */
    private void showInterstitial() {
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Load errors are ignored; showInterstitial checks isAdLoaded instead of tracking load state
     * here.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * After a Facebook interstitial is closed it is destroyed and nulled, so later taps can show
     * only the AdMob interstitial until the next onResume builds a new one.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
