/*
 * Creates and loads one Facebook interstitial from a placement id in string resources and keeps it
 * in a static field. getFBAds returns null until createFBAds has run, and each createFBAds call
 * replaces the previous ad.
 */
package com.ralvato.freejiyomusic.adsManager;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.ralvato.freejiyomusic.R;

public class FBAdsManager {

    private static FBAdsManager singleton = null;

    public static FBAdsManager getInstance() {
        if (singleton == null) {
            singleton = new FBAdsManager();
        }
        return singleton;
    }

    private static InterstitialAd interstitialAd;

    public static void createFBAds(Context context){

        interstitialAd = new InterstitialAd(context, context.getString(R.string.FbInterstitialAds));
        // loadAd is asynchronous, so the ad returned by getFBAds may not be ready yet.
        interstitialAd.loadAd();

    }

    public static InterstitialAd getFBAds(){

        return interstitialAd;
    }
}
