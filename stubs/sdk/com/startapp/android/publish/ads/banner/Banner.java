// Stand-in for the StartApp SDK: serves no ad; every load or show reports no ad.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner view. One built with a listener reports that it received no ad. */
public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports no ad to listener on the main looper, after this call returns. */
    public Banner(Context context, final BannerListener listener) {
        super(context);
        // Unlike StartApp's banner, which requests an ad, this always reports failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(Banner.this);
            }
        });
    }

    public void hideBanner() {
        setVisibility(GONE);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
