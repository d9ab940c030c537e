// Stand-in for the StartApp SDK: serves no ad; every load or show reports no ad.
package com.startapp.android.publish.ads.nativead;

/** One native ad's content. No instance is ever served. */
public interface NativeAdDetails {

    /** What the ad's button does. */
    enum CampaignAction {
        OPEN_MARKET,
        LAUNCH_APP
    }

    String getTitle();

    String getDescription();

    String getCategory();

    String getInstalls();

    CampaignAction getCampaignAction();

    float getRating();

    /** Spelled as the app calls it. */
    String getPackacgeName();
}
