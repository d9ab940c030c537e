// Stand-in for the Google Mobile Ads (AdMob) SDK: serves no ad; every load reports no fill.
package com.google.android.gms.ads.reward;

/** A rewarded video ad; the app only holds on to it. */
public interface RewardedVideoAd {
}
