/*
 * Stand-in for Google Mobile Ads' AdView: a banner view that never gets an ad (no fill), so it
 * takes no height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Banner that stays empty. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored; loadAd never throws for a missing size or unit id here.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad is ever served. */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
