// Stand-in for the Facebook Audience Network SDK: serves no ad; every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view. */
public class AdView extends FrameLayout implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // Unlike the real AdView, this never requests an ad and always reports no fill.
        AdError.postNoFill(this, () -> listener);
    }

    /** Drops the listener, so a pending no-fill report is not delivered. */
    @Override
    public void destroy() {
        listener = null;
    }
}
