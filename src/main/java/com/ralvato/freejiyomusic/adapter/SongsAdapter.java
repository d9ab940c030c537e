/*
 * Lists device songs in a RecyclerView, each row showing the Song's title, an info line from
 * MusicUtil and album art that Glide loads from the media store's album-art content URI. A tap
 * goes through btnNextActivityClick, which flips the static Constant.onAds flag so taps alternate
 * between showing an interstitial first and opening NowPlayingActivity directly. On the ad path, a
 * Google Mobile Ads interstitial is requested behind a progress dialog from Utill. If that request
 * fails, a StartApp ad is shown instead. Closing either ad, or the StartApp ad not being
 * displayed, opens NowPlayingActivity with the song id and the whole list.
 */
package com.ralvato.freejiyomusic.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralvato.freejiyomusic.R;
import com.ralvato.freejiyomusic.adsManager.FBAdsManager;
import com.ralvato.freejiyomusic.model.Song;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvato.freejiyomusic.ui.activity.Constant;
import com.ralvato.freejiyomusic.ui.activity.NowPlayingActivity;
import com.ralvato.freejiyomusic.ui.activity.Preference;
import com.ralvato.freejiyomusic.ui.activity.Utill;
import com.ralvato.freejiyomusic.utils.MusicUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.File;
import java.util.ArrayList;

public class SongsAdapter extends RecyclerView.Adapter<SongsAdapter.MyViewHolder> {
    private final String TAG = SongsAdapter.class.getSimpleName();
    /**
     * Replaced with a new instance on each ad-path tap, so it only refers to the latest request.
     */
    private InterstitialAd mInterstitialAd;
    protected Context mContext;
    protected ArrayList<Song> dataSet;
    private StartAppAd startAppAd;
    /**
     * Reread from Preference on every ad request. It falls back to the string resource when the
     * stored value is an empty string.
     */
    private String admob_interstitial = "";


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txtSongsName, txtAlbumName;
        public RoundedImageView cIVAlbumArt;
        public RelativeLayout rlSongItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtSongsName = itemView.findViewById(R.id.txtSongName);
            txtAlbumName = itemView.findViewById(R.id.txtAlbumName);
            cIVAlbumArt = itemView.findViewById(R.id.imgAlbumArt);
            rlSongItem = itemView.findViewById(R.id.rlSongItem);
        }
    }

    public SongsAdapter(Context context, ArrayList<Song> data) {
        this.dataSet = data;
        this.mContext = context;
        // Created once per adapter and reused each time the Google ad fails to load.
        startAppAd = new StartAppAd(mContext);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_songs, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Held in a final local so the click listener below uses this row's song even after the
        // holder is recycled.
        final Song song = dataSet.get(position);

        holder.txtSongsName.setText(getSongTitle(song));
        holder.txtAlbumName.setText(getSongText(song));

        // Rows whose layout lacks the art view return here, so neither the image load nor the
        // click listener is set for them.
        if (holder.cIVAlbumArt == null) {
            return;
        }
        // The placeholder shows while the load runs, and the error drawable is the same image,
        // used when the load fails.
        Glide.with(mContext).load(getAlbumArtUri(song.albumId).toString())
                .placeholder(R.drawable.img_music)
                .error(R.drawable.img_music)
                .listener((new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Sets a bundled default art resource on the view. Returning false lets
                        // Glide still handle the failure and apply the error drawable.
                        Uri imageUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/drawable/default_album_art");
                        holder.cIVAlbumArt.setImageURI(imageUri);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to put the drawable into the view as usual.
                        return false;
                    }
                }))
                .into(holder.cIVAlbumArt);

        holder.rlSongItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNextActivityClick(v,song.id);
                Log.d(TAG, "songId: " + song.id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    protected String getSongTitle(Song song) {
        return song.title;
    }

    protected String getSongText(Song song) {
        return MusicUtil.getSongInfoString(song);
    }

    public Uri getAlbumArtUri(int albumId) {
        // Appends albumId as the last path segment, so album 5 gives a URI ending in /albumart/5.
        Uri artUrl = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        File f = new File(artUrl.getPath());
        long size = f.length();
        if (size != 0) {
            return Uri.parse("android.resource://" + mContext.getPackageName() + "/drawable/default_album_art");
        }
        return artUrl;
    }

    /**
     * A static overload that builds the same URI without any file check and without needing a
     * context.
     */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"),
                albumId);
    }



    public void btnNextActivityClick(View view,int id) {
        // The flag toggles on every tap. Starting from true, the first tap shows an ad and sets it
        // false, the second opens the player directly and sets it true, and so on. Because the
        // flag is static, all code reading Constant.onAds shares this alternation.
        if (Constant.onAds) {

            Constant.onAds = false;
            AdmobFullAds(view,id);
        } else {
            Constant.onAds = true;
            passactivity(view,id);
        }

    }

    /**
     * Sends the tapped song's id, the entire current list rather than just the one song, and the
     * fixed condition value mysongs.
     */
    private void passactivity(View view,int id) {
        Intent intent = new Intent(mContext, NowPlayingActivity.class);
        intent.putExtra("songs_id", id);
        intent.putParcelableArrayListExtra("songs_list", dataSet);
        intent.putExtra("condition", "mysongs");
        mContext.startActivity(intent);
    }

    private void AdmobFullAds(final View view,final int songID) {

        admob_interstitial = Preference.getAdmob_interstitial();
        if (admob_interstitial.equals("")) {
            admob_interstitial = mContext.getString(R.string.admob_interstitial_ads);
        }

        // The progress dialog stays up until the listener reports a load or a failure.
        Utill.progress(mContext);


        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(admob_interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Utill.progressDialog.dismiss();
                // If the ad is loaded it is shown, and the player only opens later from
                // onAdClosed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {
                    showStartappAds(view,songID);
                    Utill.progressDialog.dismiss();
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // If the Google ad fails, the StartApp ad takes over, and its listener decides
                // when the player opens.
                showStartappAds(view,songID);
                Utill.progressDialog.dismiss();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // The only place in the Google ad path that navigates, so the player opens only
                // once the user closes the ad.
                passactivity(view, songID);
            }
        });
    }


    /**
     * Both adHidden and adNotDisplayed open the player, so the tap leads to NowPlayingActivity
     * whether or not the StartApp ad appears.
     */
    private void showStartappAds(final View view, final int songID){
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                passactivity(view, songID);
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                passactivity(view, songID);
            }
        });

    }

    private void showFBInterstitialAds(final View view, final int songID) {


        try {
            // Attempt to show Facebook ad:
            FBAdsManager.getInstance();
            com.facebook.ads.InterstitialAd mFBInterstitialAd = FBAdsManager.getFBAds();

            // Shows an ad only if one is already loaded and still valid. A missing or expired ad
            // triggers a fresh preload and returns without opening the player.
            if (mFBInterstitialAd != null && mFBInterstitialAd.isAdLoaded()) {
                if (mFBInterstitialAd.isAdInvalidated()) {
                    // Ad is expired, pre-load new Ad:
                    preLoadFBInterstitial();

                    return;
                }
                mFBInterstitialAd.show();
                // The listener is attached after show() and carries the navigation for this song
                // id.
                mFBInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        Log.e(TAG, "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        // Dismissal preloads the next ad and then opens the player with the same
                        // extras that passactivity uses.
                        Log.e(TAG, "Interstitial ad dismissed.");
                        preLoadFBInterstitial();

                        //Setting Intent To open next Page...
                        Intent intent = new Intent(mContext, NowPlayingActivity.class);
                        intent.putExtra("songs_id", songID);
                        intent.putParcelableArrayListExtra("songs_list", dataSet);
                        intent.putExtra("condition", "mysongs");
                        mContext.startActivity(intent);

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                        // A failure only preloads again and does not navigate.
                        preLoadFBInterstitial();
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        Log.d(TAG, "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        Log.d(TAG, "Interstitial ad impression logged!");
                    }
                });

            } else {
                // No ad ready yet, pre-load one:
                preLoadFBInterstitial();
            }

        } catch (Exception e) {
            // Exceptions from the block above are only printed, and the method returns without
            // opening the player.
            e.printStackTrace();
        }

    }


    /**
     * Asks FBAdsManager to create a fresh ad for this context, calling getInstance first as
     * showFBInterstitialAds does.
     */
    private void preLoadFBInterstitial() {
        FBAdsManager.getInstance();
        FBAdsManager.createFBAds(mContext);
    }


}
