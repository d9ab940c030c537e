/*
 * Shows other apps fetched from the settings server, an ad slot that NetworkStatus fills, and a
 * separate StartApp native ad block. The list starts empty. A server response replaces its
 * contents on the UI thread and notifies the adapter, while a failure or null body leaves it as it
 * was. A row tap comes back through onClick with that row's URL, which is opened with a view
 * intent.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvato.freejiyomusic.R;
import com.ralvato.freejiyomusic.adapter.MoreAppAdapter;
import com.ralvato.freejiyomusic.adsManager.NetworkStatus;
import com.ralvato.freejiyomusic.model.MoreAppsModel;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The maker's other apps from the settings server; a tap opens the app's page.
 */
public class MoreAppsActivity extends AppCompatActivity implements MoreAppAdapter.StatusItemClickListener {
    private static final String TAG = MoreAppsActivity.class.getSimpleName();

    /**
     * These fields hold the native ad block's views. ButterKnife.bind sets them in onCreate, and
     * they are null before that call.
     */
    @BindView(R.id.ad_secondary_icon)
    ImageView imgSecondaryIcon;
    @BindView(R.id.ad_title)
    TextView txtAdsTitle;
    @BindView(R.id.ad_advertiser)
    TextView txtAdvertiser;
    @BindView(R.id.ad_stars)
    RatingBar ratingAdStars;
    @BindView(R.id.ad_description)
    TextView txtAdsDesc;
    @BindView(R.id.ad_primary_image)
    ImageView imgPrimaryBanner;
    @BindView(R.id.ad_installs)
    TextView txtAdInstalls;
    @BindView(R.id.ad_category)
    TextView txtAdCategory;
    @BindView(R.id.ad_call_to_action)
    Button btnAction;
    @BindView(R.id.view_line)
    LinearLayout viewDivider;
    @BindView(R.id.llStartAppAds)
    LinearLayout llStartAppAds;
    @BindView(R.id.llnative)
    LinearLayout llnative;

    /**
     * The adapter holds this same list, so it is changed in place and then notified rather than
     * swapped for a new one.
     */
    private final ArrayList<MoreAppsModel> moreApps = new ArrayList<>();
    private MoreAppAdapter moreAppAdapter;
    private StartAppNativeAd startAppNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // Must run after setContentView so the @BindView fields can find their views in the
        // inflated layout.
        ButterKnife.bind(this);

        RecyclerView rvMoreApps = findViewById(R.id.rvMoreApps);
        rvMoreApps.setLayoutManager(new LinearLayoutManager(this));
        // This activity also serves as the row click listener through StatusItemClickListener.
        moreAppAdapter = new MoreAppAdapter(this, this, moreApps, this);
        rvMoreApps.setAdapter(moreAppAdapter);

        // Hands the llnative container to NetworkStatus to fill with an ad.
        NetworkStatus.FbNativebanner(this, llnative);
        showStartAppNativeAd();

        ApiClient.getApiClient().create(ApiInterface.class).getMoreApps(getPackageName())
                .enqueue(new Callback<ArrayList<MoreAppsModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<MoreAppsModel>> call, Response<ArrayList<MoreAppsModel>> response) {
                        final ArrayList<MoreAppsModel> apps = response.body();
                        if (apps == null) {
                            return;
                        }
                        // Retrofit may call back off the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                moreApps.clear();
                                moreApps.addAll(apps);
                                moreAppAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ArrayList<MoreAppsModel>> call, Throwable t) {
                        Log.e(TAG, "More apps not fetched", t);
                    }
                });
    }

    @Override
    public void onClick(int position, String appUrl) {
        // appUrl must parse to a URI that some installed app can view. Otherwise startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
    }

    /**
     * The StartApp block stays hidden until a native ad arrives, then shows it.
     */
    private void showStartAppNativeAd() {
        startAppNativeAd = new StartAppNativeAd(this);
        // Requests a single ad. The listener fills the bound views from the first ad in the
        // returned list.
        startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1), new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                // Returns early if the callback arrives with an empty list, so the block stays
                // hidden.
                if (ads.isEmpty()) {
                    return;
                }
                NativeAdDetails details = ads.get(0);
                txtAdsTitle.setText(details.getTitle());
                txtAdsDesc.setText(details.getDescription());
                txtAdCategory.setText(details.getCategory());
                txtAdInstalls.setText(details.getInstalls());
                // The button shows the enum constant name of the campaign action.
                btnAction.setText(details.getCampaignAction().name());
                ratingAdStars.setRating(details.getRating());
                // The divider and the block become visible only here, after their texts and rating
                // are set.
                viewDivider.setVisibility(View.VISIBLE);
                llStartAppAds.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                Log.d(TAG, "No StartApp native ad");
            }
        });
    }
}
