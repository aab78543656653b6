/*
 * Stand-in for Facebook Audience Network's AdView: a banner view whose load answers "no fill"
 * (listener.onError with AdError.NO_FILL), so it takes no height.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Banner that stays empty. */
public class AdView extends View implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails at once with no fill; the real view fetches an ad over the network.
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
