/*
 * Keeps the Google Mobile Ads rewarded-video object for a context in a static field. getAd returns
 * null until createAd has run. createAd does not request an ad, so callers load one on the
 * returned object.
 */
package com.ralvato.freejiyomusic.adsManager;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class RewardAdsManager {

    private static RewardAdsManager singleton = null;
    private static RewardedVideoAd mRewardedVideoAd;

    public static RewardAdsManager getInstance() {
        if (singleton == null) {
            singleton = new RewardAdsManager();
        }
        return singleton;
    }

    public static void createAd(Context context) {

        // The SDK hands back its rewarded-video instance for this context, and no ad is requested
        // here.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);

    }

    public static RewardedVideoAd getAd() {

        return mRewardedVideoAd;
    }
}
