/*
 * Holds process-wide ad state in static fields and loads a full-screen Facebook Audience Network
 * interstitial. FbFullAds shows the Utill progress dialog and starts loading an ad whose placement
 * id comes from a string resource. The listener then dismisses that dialog through
 * dis_progressDialog on either a load or an error, and a loaded ad is shown straight away.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralvato.freejiyomusic.R;

public class Constant {


    /**
     * JiyoAdapter flips this on each song tap, so taps alternate between showing an interstitial
     * first and opening the player directly.
     */
    public static Boolean onAds = true;
    public static int count = 0;
    public static boolean fb_ad =false;
    public static boolean saveAds = false;

    static String fb_id = "";

    private static String fb_interstitial="";




    /**
     * Static, so onAdLoaded shows whichever ad this field holds at the moment the callback fires.
     */
    static InterstitialAd interstitialAd;


    public static void FbFullAds(Activity context){

        Utill.progress(context);
        interstitialAd = new InterstitialAd(context, context.getString(R.string.FbInterstitialAds));
// Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("intrestitial", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("intrestitial", "Interstitial ad dismissed.");
            }

            // Without this dismissal a failed load would leave the progress dialog on screen,
            // because onAdLoaded never runs in that case.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                dis_progressDialog();
                Log.e("intrestitial", "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                dis_progressDialog();


                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("intrestitial", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("intrestitial", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

    }











    /**
     * Can be called when no dialog was ever created. A null Utill.progressDialog throws
     * NullPointerException, which is caught and logged, and so is any other exception from
     * isShowing or dismiss.
     */
    public static void dis_progressDialog() {
        try {
            if (Utill.progressDialog.isShowing()) {
                Utill.progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
