/*
 * Builds and loads one AdMob interstitial, keeps it in static state and hands it out on request.
 * createAd must run before getAd, which otherwise returns null, and each createAd call replaces
 * the ad held before. The ad unit id is read from Preference first, with a string resource used
 * when the stored value is empty.
 */
package com.ralvato.freejiyomusic.adsManager;

import android.content.Context;

import com.ralvato.freejiyomusic.R;
import com.ralvato.freejiyomusic.ui.activity.Preference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    /**
     * Created on the first getInstance call; every other member is static, so the instance itself
     * carries no state.
     */
    private static AdManager singleton = null;
    private static InterstitialAd interstitialAd;
    private static String admob_interstitial= "";

    public static AdManager getInstance() {
        if (singleton == null) {
            singleton = new AdManager();
        }
        return singleton;
    }

    public static void createAd(Context context) {

        // An empty stored id means the bundled resource id is used instead.
        admob_interstitial = Preference.getAdmob_interstitial();
        if (admob_interstitial.equals(""))
            admob_interstitial = context.getString(R.string.admob_interstitial_ads);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(admob_interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();

        // loadAd returns before the ad is ready, so the object returned by getAd may not be loaded
        // yet.
        interstitialAd.loadAd(adRequest);

    }

    public static InterstitialAd getAd() {
        return interstitialAd;
    }

}
