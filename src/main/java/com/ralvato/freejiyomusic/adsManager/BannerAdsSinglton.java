/*
 * Shows banner ads in a host view through a fallback chain. A Facebook banner is tried first. If
 * it errors, the AdMob banner declared in the same view is loaded, and if that fails, the StartApp
 * banner in the view is shown. A separate path inflates a Facebook native banner ad into the
 * native container. All views and ads are kept in static fields, so each call overwrites them, and
 * the getters return whatever was set last, or null before any call. The AdMob failure path shows
 * the StartApp banner that createFBLoadBanner looked up, so createFBLoadBanner must run first.
 */
package com.ralvato.freejiyomusic.adsManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.ralvato.freejiyomusic.R;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerAdsSinglton {

    /**
     * Created on the first getInstance call; all working state lives in static fields, not on this
     * instance.
     */
    private static BannerAdsSinglton singleton = null;

    public static BannerAdsSinglton getInstance() {
        if (singleton == null) {
            singleton = new BannerAdsSinglton();
        }
        return singleton;
    }

    /**
     * Fully qualified because the simple name AdView is taken by the Facebook import.
     */
    private static com.google.android.gms.ads.AdView mAdView;
    private static AdView fbBannerAdView;
    private static Banner startAppBannerAds;
    private static LinearLayout adView;
    private static NativeAdLayout nativeAdLayout;


    /*FACEBOOK NATIVE ADS CODE*/

    public static void inflateAd(final Context context, NativeBannerAd nativeBannerAd, View view) {

        // Detaches any views the ad was registered with earlier, so it can be registered again on
        // the newly inflated layout below.
        nativeBannerAd.unregisterView();

         // The host view must contain native_banner_ad_container; it is made visible here so the
         // inflated ad appears.
         nativeAdLayout = view.findViewById(R.id.native_banner_ad_container);
        nativeAdLayout.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot false the inflated LinearLayout itself is returned and then added
        // explicitly, while the parent still supplies its layout params.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        // Clearing first keeps a single AdOptionsView even if the same container is reused.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action respond to clicks; the icon is passed separately as
        // the media view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }

    /**
     * Returns the container from the last inflateAd call, or null if none has run.
     */
    public static  NativeAdLayout getFBNativeAdsLayout(){
        return nativeAdLayout;
    }

    /*Facebook banner Ads Code*/

    public static AdView getBannerAdView(){
        // Null until createFBLoadBanner has run; replaced on each call.
        return fbBannerAdView;
    }


    public static void createFBLoadBanner(final Context context, final View view){
        // The StartApp banner is hidden first so only one banner shows; it is shown again only at
        // the end of the fallback chain.
        startAppBannerAds = view.findViewById(R.id.startAppBanner);
        startAppBannerAds.hideBanner();
        // Uses Facebook's fixed 50dp-high banner size.
        fbBannerAdView = new AdView(context, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        final LinearLayout adContainer = view.findViewById(R.id.fb_banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(fbBannerAdView);
        adContainer.setVisibility(View.VISIBLE);

        // Set an ad listener to get notified when an ad loads, fails to load or is clicked
        AdListener listener = new AdListener()
        {
            @Override
            public void onError (Ad ad, AdError adError){


                // On a Facebook error the container collapses and the AdMob banner in the same
                // host view is tried next.
                adContainer.setVisibility(View.GONE);
                createLoadBanner(context,view);

            }
            @Override
            public void onAdLoaded (Ad ad){
            }

            @Override
            public void onAdClicked (Ad ad){

            }
            @Override
            public void onLoggingImpression (Ad ad){


            }
        };
        // The listener is attached before loadAd so that an early error still reaches it.
        fbBannerAdView.setAdListener(listener);
        fbBannerAdView.loadAd();
    }

    public static void createLoadBanner(final Context context, final View view){

       // Reuses the AdView declared in the host layout; no ad unit id is set here, so it must come
       // from that layout.
       mAdView = view.findViewById(R.id.adView);
       mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                // Hides the failed AdMob view and falls through to StartApp, the last step of the
                // chain.
                mAdView.setVisibility(View.GONE);
                showStartAppBannerAds(context,view);

            }
        });

    }

    private static void showStartAppBannerAds(final Context context, final View view){

        // Shows the StartApp banner that createFBLoadBanner looked up and hid; nothing further is
        // tried after this.
        startAppBannerAds.showBanner();
    }

}
