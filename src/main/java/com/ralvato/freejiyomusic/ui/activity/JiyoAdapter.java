/*
 * Shows one row per song and sends each tap either straight to NowPlayingActivity or through an
 * interstitial ad first. A tap flips Constant.onAds. When the flag was true, the adapter loads an
 * AdMob interstitial and falls back to a StartApp ad if AdMob fails. passactivity runs once the ad
 * that was shown is closed or hidden. resID and listContent are parallel arrays indexed by adapter
 * position.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvato.freejiyomusic.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class JiyoAdapter extends RecyclerView.Adapter<JiyoAdapter.ViewHolder> {
    private static final String TAG = "JiyoAdapter";
    Activity activity;
    int[] resID;
    String[] listContent;
    LayoutInflater inflater;
    private InterstitialAd mInterstitialAd;
    private StartAppAd mStartAppAd;
    private StartAppAd startAppAd;
    private String admob_interstitial="";
    protected Context mContext;


    /**
     * resID sets the item count and listContent supplies the titles. listContent must therefore be
     * at least as long as resID, or binding throws ArrayIndexOutOfBoundsException.
     */
    public JiyoAdapter(RoomDatabaseActivity roomDatabaseActivity, int[] resID, String[] listContent) {
        this.activity = roomDatabaseActivity;
        this.resID = resID;
        this.listContent = listContent;
        inflater = LayoutInflater.from(this.activity);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_songs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A new StartAppAd is made on every bind, so showStartappAds uses the one from the most
        // recent bind, which is not necessarily this row's.
        startAppAd = new StartAppAd(activity);
        holder.txtAlbumName.setVisibility(View.GONE);
        holder.txtSongsName.setText(listContent[position]);
        holder.rlSongItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is static and shared, so the alternation spans all rows. Tap row 2 and
                // the flag goes from true to false, taking the ad path. Then tap row 5 and it goes
                // from false to true, opening the player with no ad.
                if (Constant.onAds) {
                    Constant.onAds = false;
                        AdmobFullAds(view,position);
                }else{
                    Constant.onAds = true;

                    passactivity(view,position);

                }
                    Log.d("TAG", "onClick: "+resID);


            }
        });
    }


    @Override
    public int getItemCount() {
        return resID.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView txtSongsName;
        private final AppCompatTextView txtAlbumName;
        private final RoundedImageView cIVAlbumArt;
        private final RelativeLayout rlSongItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSongsName = itemView.findViewById(R.id.txtSongName);
            txtAlbumName = itemView.findViewById(R.id.txtAlbumName);
            cIVAlbumArt = itemView.findViewById(R.id.imgAlbumArt);
            rlSongItem = itemView.findViewById(R.id.rlSongItem);
        }
    }


    /**
     * Puts the same resource id under both "songs_id" and "songs", along with the title and the
     * fixed "condition" value "jiyoring".
     */
    private void passactivity(View view, int position) {
        Intent intent = new Intent(activity, NowPlayingActivity.class);
        intent.putExtra("songs_id", resID[position]);
        intent.putExtra("songs", resID[position]);
        intent.putExtra("title", listContent[position]);
        intent.putExtra("condition", "jiyoring");
        activity.startActivity(intent);
    }







    private void AdmobFullAds(final View view, final int position) {

        admob_interstitial = Preference.getAdmob_interstitial();

        // Preference returns "" when nothing was stored, and in that case the built-in ad unit id
        // from the string resources is used.
        if (admob_interstitial.equals("")) {
            admob_interstitial = activity.getString(R.string.admob_interstitial_ads);
        }
        // The dialog stays up until onAdFailedToLoad or onAdLoaded dismisses it.
        Utill.progress(activity);


        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(admob_interstitial);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {


            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("TAG", "The interstitial wasn't loaded yet.1111111111");

                // After a failure the user still reaches the player, because the StartApp ad calls
                // passactivity when it is hidden or cannot be shown.
                showStartappAds(view, position);
                Utill.progressDialog.dismiss();

            }

            @Override
            public void onAdLoaded() {
                Utill.progressDialog.dismiss();

                // If show() runs, navigation waits for onAdClosed. Otherwise the StartApp fallback
                // takes over navigation.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    showStartappAds(view, position);
                    Utill.progressDialog.dismiss();
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // After an AdMob ad, this is the only callback that continues to the player, so an ad
            // that is shown but never closed leaves the user on the list.
            @Override
            public void onAdClosed() {
                passactivity(view, position);

            }
        });
    }


    /**
     * Both adHidden and adNotDisplayed lead to passactivity, so the player opens whether or not
     * the StartApp ad appears.
     */
    private void showStartappAds(View view, final int position) {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                passactivity(view, position);
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                passactivity(view, position);
            }

        });

    }
}
