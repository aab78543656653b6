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
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * Shows the SIM's details that TelephonyManager gives; carries the More menu, the banners and
 * the interstitials of the other screens, and goes back to Home.
 */
public class SimDetail extends Activity implements OnClickListener, AdListener, InterstitialAdListener {

    static final String NOT_AVAILABLE = "Not available";

    private ImageView Back_Iv, More_Iv;
    private PopupWindow pwindow;
    SharedPreferences shfObject;
    private SharedPreferences.Editor shfEditorObject;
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
        setContentView(R.layout.activity_sim_detail_);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
        }
        shfObject = getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);
        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        More_Iv = (ImageView) findViewById(R.id.More_Iv);
        showSimDetails();
        Back_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        More_Iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                pwindow = new PopupWindow(SimDetail.this);
                pwindow.setBackgroundDrawable(new BitmapDrawable(getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                View layout = getLayoutInflater().inflate(R.layout.popup_window, null);
                pwindow.setContentView(layout);
                layout.findViewById(R.id.llCallScreenSettings).setOnClickListener(SimDetail.this);
                layout.findViewById(R.id.llCallInfo).setOnClickListener(SimDetail.this);
                layout.findViewById(R.id.llRate).setOnClickListener(SimDetail.this);
                layout.findViewById(R.id.llShareApp).setOnClickListener(SimDetail.this);
                layout.findViewById(R.id.llPrivacy).setOnClickListener(SimDetail.this);
                pwindow.setFocusable(true);
                pwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                pwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                pwindow.setOutsideTouchable(true);
                pwindow.showAsDropDown(More_Iv, 0, 0);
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
        setRow(R.id.textViewSimState, simStateName(tm.getSimState()));
        setRow(R.id.textViewSimSerial, serial);
        setRow(R.id.textViewNetworkOperatorName, tm.getNetworkOperatorName());
        setRow(R.id.textViewNetworkOperator, tm.getNetworkOperator());
        int networkType;
        try {
            networkType = tm.getNetworkType();
        } catch (SecurityException e) {
            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        setRow(R.id.textViewNetworkType, networkTypeName(networkType));
    }

    private void setRow(int id, String value) {
        ((TextView) findViewById(id)).setText(value == null || value.length() == 0 ? NOT_AVAILABLE : value);
    }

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

    void callInfo() {
        Cursor cur = getContentResolver().query(Uri.parse("content://call_log/calls"), null, null, null, CallLog.Calls.DATE + " DESC");
        if (cur != null) {
            int in_secs = 0, out_secs = 0, in_con = 0, out_con = 0;
            while (cur.moveToNext()) {
                int duration = Integer.parseInt(cur.getString(cur.getColumnIndex(CallLog.Calls.DURATION)));
                int type = Integer.parseInt(cur.getString(cur.getColumnIndex(CallLog.Calls.TYPE)));
                if (type == CallLog.Calls.INCOMING_TYPE) {
                    in_secs += duration;
                    in_con++;
                }
                if (type == CallLog.Calls.OUTGOING_TYPE) {
                    out_secs += duration;
                    out_con++;
                }
            }
            cur.close();
            String info = "Incoming Calls : \nTotal Number of  Calls : " + in_con
                    + "\nTotal  Duraton : " + duration(in_secs)
                    + "\n\nOutgoing Calls : \nTotal Number Calls : " + out_con + "\nTotal Duraton : " + duration(out_secs);
            AlertDialog alert = new AlertDialog.Builder(SimDetail.this).create();
            alert.setTitle("In and Out Call Info");
            alert.setIcon(R.drawable.callinfosmall);
            alert.setMessage(info);
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alert.show();
        }
    }

    /** Hours, minutes and seconds of a total, leaving out zero parts. */
    private static String duration(int secs) {
        String s = "";
        if (secs / 3600 > 0) {
            s += secs / 3600 + " Hour ";
        }
        if (secs % 3600 / 60 > 0) {
            s += secs % 3600 / 60 + " Mins ";
        }
        if (secs % 60 > 0) {
            s += secs % 60 + " Seconds";
        }
        return s;
    }

    void settings() {
        final Dialog newDialog = new Dialog(SimDetail.this);
        newDialog.setContentView(R.layout.settings);
        newDialog.findViewById(R.id.Settings).setVisibility(View.VISIBLE);
        final RadioButton radioYes = (RadioButton) newDialog.findViewById(R.id.radioYes);
        final RadioButton radioNo = (RadioButton) newDialog.findViewById(R.id.radioNo);
        final RadioButton radioYesOut = (RadioButton) newDialog.findViewById(R.id.radioYesOut);
        final RadioButton radioNoOut = (RadioButton) newDialog.findViewById(R.id.radioNoOut);
        boolean in = shfObject.getBoolean("SHOWINCALL", true);
        boolean out = shfObject.getBoolean("SHOWOUTCALL", true);
        radioYes.setChecked(in);
        radioNo.setChecked(!in);
        radioYesOut.setChecked(out);
        radioNoOut.setChecked(!out);
        Button b2 = (Button) newDialog.findViewById(R.id.buttonSettings);
        b2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                shfEditorObject.putBoolean("SHOWINCALL", radioYes.isChecked());
                shfEditorObject.putBoolean("SHOWOUTCALL", radioYesOut.isChecked());
                shfEditorObject.commit();
                newDialog.cancel();
                Toast.makeText(SimDetail.this, "Changes Saved.", Toast.LENGTH_LONG).show();
            }
        });
        newDialog.show();
    }

    /** The More menu's items; each dismisses the popup. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCallScreenSettings:
                settings();
                break;
            case R.id.llCallInfo:
                callInfo();
                break;
            case R.id.llShareApp:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application " + getResources().getString(R.string.app_name)
                        + " .click the link to download now+ http://play.google.com/store/apps/details?id="
                        + getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                break;
            default:
                break;
        }
        pwindow.dismiss();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showInterstitial();
        finish();
    }

    @Override
    protected void onDestroy() {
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
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(Ad_Ids.admobInt);
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
        }
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, Ad_Ids.fbInt);
        fbinterstitialAd.setAdListener(this);
        fbinterstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        if (fbadView != null) {
            adContainer.removeView(fbadView);
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbadView);
        fbadView.setAdListener(this);
        fbadView.loadAd();
    }

    private void showInterstitial() {
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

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

    @Override
    public void onInterstitialDismissed(Ad ad) {
        fbinterstitialAd.destroy();
        fbinterstitialAd = null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
