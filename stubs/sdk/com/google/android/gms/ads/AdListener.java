// Stand-in for the Google Mobile Ads (AdMob) SDK: serves no ad; every load reports no fill.
package com.google.android.gms.ads;

/** Every callback does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
