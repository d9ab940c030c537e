// Stand-in for the Facebook Audience Network SDK: serves no ad; every load reports no fill.
package com.facebook.ads;

public final class AdSize {

    /** Full width, 50dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
