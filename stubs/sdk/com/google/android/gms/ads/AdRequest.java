// Stand-in for the Google Mobile Ads (AdMob) SDK: serves no ad; every load reports no fill.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code passed to AdListener.onAdFailedToLoad when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
