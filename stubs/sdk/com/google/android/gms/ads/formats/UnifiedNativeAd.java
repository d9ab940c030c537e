// Stand-in for the Google Mobile Ads (AdMob) SDK: serves no ad; every load reports no fill.
package com.google.android.gms.ads.formats;

/** A native ad; the app only declares a field of this type. */
public abstract class UnifiedNativeAd {
}
