package reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.Ad_Ids;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Receives the alarm IncommingCallReceiver sets four minutes after a call and requests an
 * AdMob interstitial.
 */
public class AdmobAlarmReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new instance is made for each alarm on the receiver's context, and nothing keeps a
        // reference to it after onReceive returns.
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Ad_Ids.admobInt);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
