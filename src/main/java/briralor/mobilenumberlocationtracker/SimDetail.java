/*
 * Reads the SIM and network values from TelephonyManager once in onCreate and shows each in its
 * own row. Empty values become "Not available", and state and network-type codes become readable
 * names. Two banners, one from AdMob in the "last" layout and one from Facebook in the banner
 * container, are rebuilt on every resume and destroyed in onDestroy. The back icon and the back
 * key both return to Home and finish this screen.
 */
package briralor.mobilenumberlocationtracker;

import ads.Ad_Ids;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows the SIM's details that TelephonyManager gives, with the banners of the other screens;
 * back goes to Home.
 */
public class SimDetail extends Activity {

    /**
     * Shown in place of any value that is null or empty, so no row is left blank.
     */
    static final String NOT_AVAILABLE = "Not available";

    /**
     * The AdMob banner: recreated by loadAds on every resume, destroyed and set to null before
     * each reload and in onDestroy.
     */
    AdView adView;
    LinearLayout adSpace;
    private com.facebook.ads.AdView fbadView;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always runs after onCreate, so adSpace is already set here. Clearing it first
        // leaves only one AdMob banner in the layout after each resume.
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
        setContentView(R.layout.activity_sim_detail_);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
        }
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);
        // Runs once per creation and not on resume, so a SIM change while the screen is open shows
        // only once the activity is recreated.
        showSimDetails();
        ImageView Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        Back_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Fills the rows from TelephonyManager; a value the device withholds shows "Not available". */
    private void showSimDetails() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String serial;
        try {
            serial = tm.getSimSerialNumber();
        } catch (SecurityException e) {
            // Since Android 10 only privileged apps may read the serial number.
            serial = null;
        }
        setRow(R.id.textViewSimOperatorName, tm.getSimOperatorName());
        setRow(R.id.textViewSimOperator, tm.getSimOperator());
        setRow(R.id.textViewSimCountry, tm.getSimCountryIso());
        // simStateName always returns a non-empty name, so this row never falls back to "Not
        // available".
        setRow(R.id.textViewSimState, simStateName(tm.getSimState()));
        setRow(R.id.textViewSimSerial, serial);
        setRow(R.id.textViewNetworkOperatorName, tm.getNetworkOperatorName());
        setRow(R.id.textViewNetworkOperator, tm.getNetworkOperator());
        int networkType;
        try {
            // If the platform refuses access, the code falls back to NETWORK_TYPE_UNKNOWN, so the
            // row shows "Unknown" instead of the screen failing.
            networkType = tm.getNetworkType();
        } catch (SecurityException e) {
            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        setRow(R.id.textViewNetworkType, networkTypeName(networkType));
    }

    /**
     * For example, getSimOperatorName() returning "" gives "Not available"; any other string is
     * shown exactly as returned.
     */
    private void setRow(int id, String value) {
        ((TextView) findViewById(id)).setText(value == null || value.length() == 0 ? NOT_AVAILABLE : value);
    }

    /**
     * Only five states get their own text. Any other code, such as NOT_READY or one added in a
     * later platform version, gives "Unknown".
     */
    static String simStateName(int state) {
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return "No SIM";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return "PIN required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return "PUK required";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return "Network locked";
            case TelephonyManager.SIM_STATE_READY:
                return "Ready";
            default:
                return "Unknown";
        }
    }

    /**
     * Groups technology codes by generation: EDGE gives "2G", HSPAP "3G", LTE "4G LTE" and NR "5G
     * NR". Any code not listed, including the NETWORK_TYPE_UNKNOWN fallback, gives "Unknown".
     */
    static String networkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G LTE";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G NR";
            default:
                return "Unknown";
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Home.class);
        // CLEAR_TOP brings an existing Home to the front and removes the screens above it instead
        // of stacking a second Home; finish then drops this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both banners are released here so their views end with the activity; the fields are set
        // to null afterwards.
        if (fbadView != null) {
            fbadView.destroy();
            fbadView = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    private void loadAds() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Ids.admobBanner);
        adSpace.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The Facebook banner lives in its own container, separate from the AdMob one. A view left
        // from an earlier resume is removed and destroyed before the new one is added, so only one
        // stays.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        if (fbadView != null) {
            adContainer.removeView(fbadView);
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbadView);
        fbadView.loadAd();
    }
}
