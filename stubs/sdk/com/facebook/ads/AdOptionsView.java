// Stand-in for the Facebook Audience Network SDK: serves no ad; every load reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view where the AdChoices icon would go. The ad and layout may be null. */
public class AdOptionsView extends FrameLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
