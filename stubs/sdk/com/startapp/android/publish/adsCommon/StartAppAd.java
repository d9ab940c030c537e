// Stand-in for the StartApp SDK: serves no ad; every load or show reports no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    /** Keeps nothing and calls nothing, so it is safe in a field initializer before onCreate. */
    public StartAppAd(Context context) {
    }

    /** Reports that no ad was displayed, on the main looper after this call returns. */
    public void showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adNotDisplayed(StartAppAd.this);
            }
        });
    }

    /**
     * Does nothing here; in StartApp it turns off the automatic interstitial.
     */
    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }
}
