// Stand-in for the Google Mobile Ads (AdMob) SDK: serves no ad; every load reports no fill.
package com.google.android.gms.ads;

public final class AdSize {

    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
