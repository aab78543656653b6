/*
 * Hosts a tabbed screen whose pages come from SampleFragmentPagerAdapter. It adds a back button
 * that returns to Home and an overflow popup that opens a call-summary dialog, a settings dialog
 * for two boolean preferences, or a share chooser. onCreate finds the views and attaches
 * listeners, and each onResume tears down and reloads an AdMob banner and interstitial plus a
 * Facebook banner and interstitial, so the ad objects are rebuilt on every return to the screen.
 * The popup items route through the activity's own onClick, which dispatches on view id and closes
 * the popup. Leaving via back shows whichever interstitial has loaded, preferring Facebook's, and
 * onDestroy releases the banners and the Facebook interstitial.
 */
package briralor.mobilenumberlocationtracker;

import ads.Ad_Ids;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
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

import pager.PagerSlidingTabStrip;
import pager.SampleFragmentPagerAdapter;

/**
 * Logs Activity, showing its pages as tabs.
 * The tabs have been implemented using pager Sliding tab strip.
 */

public class Logs extends FragmentActivity implements View.OnClickListener, AdListener, InterstitialAdListener {
    private  static final String TAG = "CallLog";
    private static final int URL_LOADER = 1;
    /**
     * Rebuilt on each tap of More_Iv; onClick dismisses it, and it is set before any popup item
     * can be clicked because those items live inside it.
     */
    protected PopupWindow pwindow;
    private ImageView Back_Iv,More_Iv;
    /**
     * Created once in onCreate and reused by the settings dialog for every write; each put there
     * is followed by a commit.
     */
    private SharedPreferences.Editor shfEditorObject;
    SharedPreferences shfObject;
    /**
     * Holds the AdMob banner; onResume empties it before loadAds adds a fresh one.
     */
    LinearLayout adSpace;
    private com.facebook.ads.AdView fbadView;
    /**
     * Set to null after the ad is dismissed and in onDestroy; showInterstitial checks for null
     * before using it.
     */
    private com.facebook.ads.InterstitialAd fbinterstitialAd;
    AdView adView;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    private SampleFragmentPagerAdapter adapterViewPager;

    private PagerSlidingTabStrip tabs;
    private ViewPager viewpager;

    @Override
    protected void onResume() {
        // Runs after onCreate, which must already have set adSpace. Emptying the container and
        // destroying the old AdMob banner first keeps exactly one AdMob banner in adSpace across
        // repeated resumes.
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
        setContentView(R.layout.activity_call_logs_);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),R.color.primaryColorDark));
        }

        // Same preferences file the settings dialog reads and writes; its SHOWINCALL and
        // SHOWOUTCALL keys default to true when absent.
        shfObject = getSharedPreferences("MOBILETRACKER", MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        shfObject.getBoolean("FIRSTTIME",true);

        adSpace = (LinearLayout)findViewById(R.id.last);

        //Stack the banner ads vertically
        adSpace.setOrientation(LinearLayout.VERTICAL);

        // Initializations must run before OnClickListeners, because the listeners are attached to
        // Back_Iv and More_Iv, which are looked up there.
        Initializations();
        OnClickListeners();

    }


    private void OnClickListeners() {

        /**
         *Back Button goto previous activity on click
         */
        Back_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        More_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * Sets the popup window displaying various options : Call Log Settings,Call info,Rate,Share app,Privacy Policy
                 */
                //Transparent background for the popup window
                pwindow = new PopupWindow(Logs.this);
                // Giving the popup a non-null background drawable, here a 1x1 bitmap, is what lets
                // the outside-touch and back-key dismissal set below take effect on older platform
                // versions.
                pwindow.setBackgroundDrawable(new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));

                //Linking the items of popup_window.xml to the code
                View layout = getLayoutInflater().inflate(R.layout.popup_window, null);
                pwindow.setContentView(layout);
                LinearLayout llCallScreenSettings = (LinearLayout) layout.findViewById(R.id.llCallScreenSettings);
                LinearLayout llCallInfo = (LinearLayout) layout.findViewById(R.id.llCallInfo);
                LinearLayout llRate = (LinearLayout) layout.findViewById(R.id.llRate);
                LinearLayout llShareApp = (LinearLayout) layout.findViewById(R.id.llShareApp);
                LinearLayout llPrivacy = (LinearLayout) layout.findViewById(R.id.llPrivacy);

                // All five items share the activity as listener, so a tap lands in Logs.onClick,
                // which tells them apart by view id.
                llCallScreenSettings.setOnClickListener(Logs.this);
                llCallInfo.setOnClickListener(Logs.this);
                llRate.setOnClickListener(Logs.this);

                llShareApp.setOnClickListener(Logs.this);
                llPrivacy.setOnClickListener(Logs.this);

                pwindow.setFocusable(true);
                //Size of popup window depends on the screen density
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int screenDensity = metrics.densityDpi;
                // setWidth and setHeight take pixels, so the fixed sizes grow with density; for
                // example DENSITY_XHIGH (320 dpi, scale 2) gives 400 px, about 200 dp. Only exact
                // density matches hit a case, so a device reporting 420 or 560 dpi falls through
                // to the default of 400 px.
                switch(screenDensity)
                {
                    case DisplayMetrics.DENSITY_LOW:
                        pwindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                        break;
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

                }

                // Together with setFocusable(true), a tap outside the popup or the back key closes
                // it.
                pwindow.setOutsideTouchable(true);

                pwindow.showAsDropDown(More_Iv, 0, 0);

            }
        });


    }

    private void Initializations() {
        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        More_Iv = (ImageView) findViewById(R.id.More_Iv);

        tabs=(PagerSlidingTabStrip)findViewById(R.id.tabs);
        viewpager=(ViewPager)findViewById(R.id.viewpager);
        /**
         * sets the adapter of pager tab strip with views inflated in adapter
         */
        adapterViewPager = new SampleFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapterViewPager);


        //Setting ViewPager for the SlidingTabsLayout
        tabs.setViewPager(viewpager);


        // 4 dp converted to pixels and truncated by the int cast; at a density scale of 2.0 this
        // gives 8 px between pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        viewpager.setPageMargin(pageMargin);

        //initially shows the second page
        viewpager.setCurrentItem(1);

        //Set default properties to the tabs
        tabs.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.toptab));
        tabs.setIndicatorColorResource(R.color.tabcolor);
        tabs.setTextColorResource(R.color.white);
        tabs.setOnTabReselectedListener(new PagerSlidingTabStrip.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int position) {
            }
        });


        // Highlights the title of the current tab and dims the others
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // Assumes the strip's first child is a LinearLayout whose children are all TextViews; any
        // other child type throws ClassCastException. Since the current item is 1 here, tab 1
        // starts white and every other tab starts light grey.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tabTitle = (TextView) tabStrip.getChildAt(i);
            if (i == viewpager.getCurrentItem()) {
                tabTitle.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {
                tabTitle.setTextColor(Color.parseColor("#DDDDDD"));
            }
        }
        viewpager.setCurrentItem(1);

        /**
         * Highlights the title of the selected tab when the page changes
         */
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                viewpager.setCurrentItem(position);

                LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
                // Recolours every tab on each selection, so only the tab at position stays white
                // and all the others turn grey.
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    TextView tabTitle = (TextView) tabStrip.getChildAt(i);
                    if (i == position) {
                        tabTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else
                    {
                        tabTitle.setTextColor(Color.parseColor("#DDDDDD"));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

    }

    /**
     * This Method is called when user selects Call Info from Popup Menu
     * It fetches the information about incoming and outgoing calls and display it by using call logs.
     */

    void callInfo() {

        String outgoingDurationText = "",incomingDurationText="";

        int inComing = 0,incomingSecs = 0 ;
        int outGoing = 0 , outgoingDuration = 0;
        String durationString ="";
        // Row order does not change the totals below; any order would give the same counts and
        // sums.
        String sortOrder = "DATE DESC";
        Uri allCallsUri = Uri.parse("content://call_log/calls");
        // This reads the whole call log, newest first. The app targets SDK 22, so the call-log
        // read permission is granted at install; if the user revokes it, the platform answers
        // with an empty cursor. A null cursor makes the method return without showing any dialog.
        Cursor cur = getContentResolver().query(allCallsUri, null, null, null, sortOrder);


        if (cur != null) {

            while (cur.moveToNext()) {
                durationString = cur.getString(cur
                        .getColumnIndex(android.provider.CallLog.Calls.DURATION));
                // DURATION is read as a string and parsed; a value that is not a decimal int makes
                // parseInt throw NumberFormatException, which propagates out of callInfo before
                // any dialog is shown.
                int duration = Integer.parseInt(durationString);


                int dircode = Integer.parseInt(cur.getString(cur
                        .getColumnIndex(android.provider.CallLog.Calls.TYPE)));


                // Only outgoing and incoming rows are counted; rows of any other type, such as
                // missed calls, match no case and add nothing.
                switch (dircode) {
                    case android.provider.CallLog.Calls.OUTGOING_TYPE: {
                        outgoingDuration = outgoingDuration + duration;
                        outGoing++;


                        break;

                    }
                    case android.provider.CallLog.Calls.INCOMING_TYPE:
                        inComing++;

                        incomingSecs = incomingSecs + duration;


                        break;

                }

            }

            // The cursor is closed before the totals are formatted. The null branch returns at
            // once, so no dialog appears in that case.
            cur.close();
        } else {
            return;
        }
        // Splits total seconds into hours, minutes and seconds. For example, 3725 s gives 1 hour
        // with remainder 125, then 2 minutes and 5 seconds, producing "1 Hour 2 Mins 5 Seconds".
        // Zero parts are omitted, so a total of 0 s leaves the text empty.
        int hours = incomingSecs / 3600;
        int remainder = incomingSecs % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;

        if (hours > 0)
            incomingDurationText = hours + " Hour ";

        if (minutes > 0)
            incomingDurationText = incomingDurationText + minutes + " Mins ";

        if (seconds > 0)
            incomingDurationText = incomingDurationText + seconds + " Seconds";


        // Same split for outgoing time; for example, 90 s gives 0 hours, 1 minute and 30 seconds,
        // so the text reads "1 Mins 30 Seconds".
        int outHours = outgoingDuration / 3600;
        int outRemainder = outgoingDuration % 3600;
        int outMinutes = outRemainder / 60;
        int outSeconds = outRemainder % 60;

        if (outHours > 0)
            outgoingDurationText = outHours + " Hour ";

        if (outMinutes > 0)
            outgoingDurationText = outgoingDurationText + outMinutes + " Mins ";

        if (outSeconds > 0)
            outgoingDurationText = outgoingDurationText + outSeconds + " Seconds";

        String message = "Incoming Calls : \nTotal Number of  Calls : "+inComing+"\nTotal  Duraton : "+incomingDurationText +"\n\nOutgoing Calls : \nTotal Number Calls : "+outGoing+"\nTotal Duraton : "+outgoingDurationText;


        // A plain AlertDialog with a single OK button, whose OK_callInfo listener cancels it.
        AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("In and Out Call Info");
        alert.setIcon(R.drawable.callinfosmall);
        alert.setMessage(message);
        alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new OK_callInfo());
        alert.show();
    }



    /**
     * OK button of the call info dialog, closes the dialog
     */

    class OK_callInfo implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Cancelling closes the dialog; nothing else is kept from it.
            dialog.cancel();
        }
    }

    /**
     * Displays list of options like: radio buttons for call log settings and a done button ,etc
     */
    void settings() {

        final Dialog dialog = new Dialog(Logs.this);
        dialog.setContentView(R.layout.settings);
        LinearLayout llSettings = (LinearLayout) dialog.findViewById(R.id.Settings);
        // The custom header layout is shown only above API 21, because the check is strictly
        // greater than LOLLIPOP. On 21 and below it is hidden and the dialog's own title is set
        // instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            llSettings.setVisibility(View.VISIBLE);
        } else {
            dialog.setTitle("Settings");
            llSettings.setVisibility(View.GONE);
        }
        final RadioButton radioYes, radioNo,radioYesOut, radioNoOut;
        radioYes = (RadioButton) dialog.findViewById(R.id.radioYes);
        radioNo = (RadioButton) dialog.findViewById(R.id.radioNo);
        Button settingsButton = (Button) dialog.findViewById(R.id.buttonSettings);

        // Defaults to true when the key has never been written, so on a first visit Yes is
        // preselected for both incoming and outgoing.
        boolean showInCall = shfObject.getBoolean("SHOWINCALL", true);


        if (showInCall) {
            radioYes.setChecked(true);
            radioNo.setChecked(false);
        } else {
            radioYes.setChecked(false);
            radioNo.setChecked(true);
        }


        radioYesOut = (RadioButton) dialog.findViewById(R.id.radioYesOut);
        radioNoOut = (RadioButton) dialog.findViewById(R.id.radioNoOut);

        boolean showOutCall = shfObject.getBoolean("SHOWOUTCALL", true);

        // ByDefault Show Screen on Outgoing Call is YES.
        if (showOutCall) {
            radioYesOut.setChecked(true);
            radioNoOut.setChecked(false);
        } else {
            radioYesOut.setChecked(false);
            radioNoOut.setChecked(true);
        }

        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both keys are written from the radio state only when this button is pressed, and
                // each commit writes synchronously. Closing the dialog any other way saves
                // nothing.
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
                Toast.makeText(Logs.this,"Changes Saved.",Toast.LENGTH_LONG).show();
            }
        });

        dialog.show();


    }


    /**
     * Overrides default onBackPressed functionality
     * Goes back to Home Activity on pressing back button
     */

    @Override
    public void onBackPressed() {
        // Back always starts Home, whatever activity sits below this one on the stack.
        Intent intent = new Intent(getApplicationContext(),Home.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Called after Home is started and before this activity finishes; if neither interstitial
        // has loaded, nothing is shown.
        showInterstitial();
        finish();
    }

    /**
     * Handles clicks on the items of the popup window
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Each case closes pwindow; Settings and Call Info open their dialogs first and then
        // dismiss the popup.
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
                //Creates Intent to pass information of application to another application
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text ends with a store link built from this app's package name, so it
                // follows the installed package.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application "+getResources().getString(R.string.app_name)+" .click the link to download now+ http://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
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


    /**
     * Destroys the banner ads
     */
    @Override
    protected void onDestroy() {

        // Releases the Facebook banner, the AdMob banner and the Facebook interstitial before the
        // activity is torn down; each field is nulled after it is destroyed.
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

    private void loadAds()
    {
        // A new AdMob banner is made on every call; onResume has already destroyed and removed the
        // previous one.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Ids.admobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adSpace.addView(adView);
        adView.loadAd(adRequest);



        // A fresh AdMob interstitial is requested on each resume; showInterstitial falls back to
        // it only when the Facebook one has not loaded.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(Ad_Ids.admobInt);
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adInterstitialRequest= new AdRequest.Builder().build();
            interstitialAd.loadAd(adInterstitialRequest);

        }

        // Any earlier Facebook interstitial is destroyed before it is replaced, so only the newest
        // one remains referenced.
        if (fbinterstitialAd != null)
        {
            fbinterstitialAd.destroy();
            fbinterstitialAd = null;
        }
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, Ad_Ids.fbInt);
        // The activity is the listener, so onInterstitialDismissed below releases this object once
        // the ad is closed.
        fbinterstitialAd.setAdListener(this);
        // CacheFlag.VIDEO asks the SDK to prefetch video assets along with the ad.
        fbinterstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));

        // The Facebook banner goes into banner_container rather than adSpace; the earlier banner
        // is destroyed and the container emptied, so every resume leaves one banner in it.
        if (fbadView != null) {
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        adContainer.addView(fbadView);
        // Request an ad
        fbadView.setAdListener(this);
        fbadView.loadAd();


    }

    /**
     * Displays any one of the two interstitial ads either fb Ad or admob with preference to fb ad
     */
    private void showInterstitial() {
        // The Facebook ad is checked first; the AdMob ad is shown only when the Facebook ad is
        // missing or has not finished loading.
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Releases the fb interstitial ad once it has been closed
     * @param ad
     */

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Setting the field to null makes showInterstitial skip Facebook until the next onResume
        // loads a new one.
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
}
