/*
 * Fills a caller's LinearLayout with an ad through a fallback chain. FbNativebanner loads a
 * Facebook native banner and inflates it on success. On error it calls AdmobBanner, which replaces
 * the layout's children with an AdMob banner, and if that fails, startAppBanner appends a StartApp
 * banner. Ad ids come from Preference, with string resources used when a stored id is empty. Most
 * state sits in static fields shared by every call, so a newer request replaces the ad that
 * earlier listeners compare against. The instance members bind views from the static adView when
 * an object is constructed and fill them from a StartApp native ad.
 */
package com.ralvato.freejiyomusic.adsManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ralvato.freejiyomusic.R;
import com.ralvato.freejiyomusic.ui.activity.Preference;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatus {

    /**
     * Used by inflateAd as the inflation parent and AdChoices layout; it is public and not
     * assigned anywhere in this class.
     */
    public static  NativeAdLayout nativeAdLayout;
    /**
     * Holds the native banner view from the most recent inflateAd; the instance fields below look
     * up their views in it at construction.
     */
    public static  LinearLayout adView;
    public static  ImageView imgFreeApp;
    public static  TextView txtFreeApp;
    public static UnifiedNativeAd nativeAds;
    public static NativeAd nativeAd;
    /**
     * Only the most recent request is kept here; onAdLoaded ignores callbacks for any other ad.
     */
    private static NativeBannerAd nativeBannerAd;
    private static StartAppNativeAd startAppNativeAd;
    private static TextView txtAdsDesc;
    private static TextView txtAdCategory;
    private static float appRating;
    /**
     * Refreshed from Preference on every request; an empty string switches to the resource id.
     */
    private static String admob_banner = "", fb_nativebanner = "";
    private static final String TAG = "NetworkStatus";
    private static String stPackageName = "";

    /**
     * Builds a 320x50 AdMob banner in code and makes it the only child of linearLayout; a load
     * failure passes the same layout to startAppBanner.
     */
    @SuppressLint("MissingPermission")
    public static void AdmobBanner(final Context context, final LinearLayout linearLayout) {
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        admob_banner = Preference.getAdmob_banner();
        if (admob_banner.equals(""))
           admob_banner = context.getString(R.string.admob_banner_ads);

        mAdView.setAdUnitId(admob_banner);
        // Clearing first stops banners from stacking when this runs again, for example after the
        // Facebook native banner fails.
        linearLayout.removeAllViews();
        linearLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d(TAG, "onAdFailedToLoad: Admob Banner loaded ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // startAppBanner appends its banner after this AdMob view rather than replacing
                // it.
                Log.d(TAG, "onAdFailedToLoad: Admob Banner fail");
                // Code to be executed when an ad request fails.
                startAppBanner(context, linearLayout);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Requests a Facebook native banner for linearLayout: success inflates it into the layout, and
     * an error falls back to AdmobBanner with the same layout.
     */
    public static void FbNativebanner(final Context context, final LinearLayout linearLayout) {

        fb_nativebanner = Preference.getFb_nativeBanner();
        if (fb_nativebanner.equals(""))
            fb_nativebanner = context.getString(R.string.FbNativenbanner);

        // Stored before the listener runs so that onAdLoaded can compare each callback's ad with
        // the current request.
        nativeBannerAd = new NativeBannerAd(context, fb_nativebanner);
        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                // Native ad finished downloading all assets
                Log.e("fbnative", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("fbnative", "Native ad failed to load: " + adError.getErrorMessage());
                // AdmobBanner clears the layout before adding its banner, so no stale content
                // remains from this attempt.
                AdmobBanner(context, linearLayout);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("fbnative", "Native ad is loaded and ready to be displayed!");
                // Drops a load result from an older request after a newer FbNativebanner call has
                // replaced the static field.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd, context , linearLayout);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Native ad clicked
                Log.d("fbnative", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Native ad impression
                Log.d("fbnative", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }


    /**
     * Inflates fb_native_banner_ads, appends it to layout, and binds the ad's text, AdChoices and
     * icon; unlike AdmobBanner it adds without clearing the layout first.
     */
    public static void inflateAd(NativeBannerAd nativeBannerAd, final Context context, final LinearLayout layout) {

        nativeBannerAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because attachToRoot is false, nativeAdLayout only supplies layout params here; the view
        // is attached to layout on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_ads, nativeAdLayout, false);
        layout.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        // Clearing first keeps a single AdChoices icon in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and button are clickable; the icon view is registered separately below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Appends a StartApp banner without clearing the layout; its listener only logs, so a StartApp
     * failure ends the chain with nothing else tried.
     */
    public static void startAppBanner(final Context context, final LinearLayout linearLayout) {
        linearLayout.addView(new Banner(context, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                Log.d(TAG, "onReceiveAd: Startapp receive");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                Log.d(TAG, "onReceiveAd: Startapp fail to receive");
            }

            @Override
            public void onClick(View view) {

            }
        }));
    }

    /**
     * Instance initializers run at construction and look up views in the static adView at that
     * moment, so adView must already hold an inflated layout with these ids, or construction
     * throws a NullPointerException.
     */
    TextView txtAdsTitle = adView.findViewById(R.id.txtHeaderTitle);
    View viewDivider = adView.findViewById(R.id.view_line);
    LinearLayout llStartAppAds = adView.findViewById(R.id.llStartAppAds);
    TextView txtAdInstalls = adView.findViewById(R.id.ad_installs);
    Button btnAction = adView.findViewById(R.id.ad_call_to_action);
    RatingBar ratingAdStars = adView.findViewById(R.id.ad_stars);
    ImageView imgSecondaryIcon = adView.findViewById(R.id.ad_secondary_icon);
    ImageView imgPrimaryBanner = adView.findViewById(R.id.ad_primary_image);

    /**
     * Asks for a single native ad with image bitmaps downloaded too; both image sizes are passed
     * as the library's size options.
     */
    NativeAdPreferences nativePrefs = new NativeAdPreferences()
            .setAdsNumber(1)                // Load a single Native Ad
            .setSecondaryImageSize(2)
            .setAutoBitmapDownload(true)    // Retrieve the image bitmaps as well
            .setPrimaryImageSize(4);

    /**
     * Results arrive in adListener, which fills the views bound at construction.
     */
    private void showStartAppNativeAds(Context context, final LinearLayout layout) {
        startAppNativeAd.loadAd(nativePrefs, adListener);
    }

    AdEventListener adListener = new AdEventListener() {

        @Override
        public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            // Only the first ad in the list is used, and with setAdsNumber(1) at most one is
            // requested.
            NativeAdDetails nativeAdDetails = null;
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get NativeAds list
            if (ads.size() > 0) {
                // Get one of the ads
                nativeAdDetails = ads.get(0);
            }
            // An empty list leaves every view as it was.
            if (nativeAdDetails == null) {
                return;
            }

            // Populate ad UI
            viewDivider.setVisibility(View.VISIBLE);
            llStartAppAds.setVisibility(View.VISIBLE);
            txtAdsTitle.setText(nativeAdDetails.getTitle());
            txtAdsDesc.setText(nativeAdDetails.getDescription());
            txtAdCategory.setText(nativeAdDetails.getCategory());
            txtAdInstalls.setText(nativeAdDetails.getInstalls());
            // The button shows the campaign action's enum constant name exactly as it is.
            btnAction.setText(nativeAdDetails.getCampaignAction().name());
            appRating = nativeAdDetails.getRating();
            ratingAdStars.setRating(appRating);
            // Stored in a static field, which each received ad overwrites.
            stPackageName = nativeAdDetails.getPackacgeName();

        }

        // A failure only logs, leaving the views as they were.
        @Override
        public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            // Error occurred while loading the native ad
            Log.e("MyApplication", "Error while loading Ad");
        }

    };
}
