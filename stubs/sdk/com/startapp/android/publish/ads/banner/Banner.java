// Stand-in for the StartApp SDK: serves no ad; every load or show reports no ad.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty banner view. One built with a listener reports that it received no ad. */
public class Banner extends FrameLayout {

    private BannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports no ad on the main looper; the listener is read when that report runs. */
    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BannerListener current = Banner.this.listener;
                if (current != null) {
                    current.onFailedToReceiveAd(Banner.this);
                }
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
