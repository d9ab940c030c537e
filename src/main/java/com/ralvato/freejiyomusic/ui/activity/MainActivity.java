/*
 * The main screen wires the ringtones and more-apps buttons and loads the music rows from the
 * media store once read permission is held. At the same time it asks the settings server for ad
 * ids and has AdManager build an ad. Songs load straight away when permission is already granted,
 * or otherwise from the permission callback after the user answers. The fetched ids are written
 * into Preference, where MusicConstant reads the ads-click value.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvato.freejiyomusic.R;
import com.ralvato.freejiyomusic.adapter.SongsAdapter;
import com.ralvato.freejiyomusic.adsManager.AdManager;
import com.ralvato.freejiyomusic.model.Song;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: lists the device's songs, fetches the ad settings and preloads the back-press
 * interstitial.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * The callback does not check this code, since it is the only request this activity makes.
     */
    private static final int REQUEST_STORAGE = 1;
    /** Android 13 reads songs with the audio permission, older versions with storage access. */
    private static final String READ_SONGS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btnJiyoRingtones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, RoomDatabaseActivity.class));
            }
        });
        findViewById(R.id.btnMoreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MoreAppsActivity.class));
            }
        });

        // If permission is already granted, the list fills now. Otherwise it fills from
        // onRequestPermissionsResult, and it stays empty if the user denies.
        if (ContextCompat.checkSelfPermission(this, READ_SONGS)
                == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{READ_SONGS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
        fetchAdSettings();
        AdManager.createAd(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the prompt is cancelled. Only the first entry, the read
        // permission, decides whether songs load.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        }
    }

    private void loadSongs() {
        ArrayList<Song> songs = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};
        // Selects only rows flagged as music, sorted by title. The column indexes used below
        // follow the projection order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // query can return null, in which case the list is shown empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4), cursor.getLong(5), cursor.getString(6)));
            }
            cursor.close();
        }
        RecyclerView rvSongs = findViewById(R.id.rvSongs);
        rvSongs.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows dialogs, so it gets the activity, not the application context.
        rvSongs.setAdapter(new SongsAdapter(this, songs));
    }

    /**
     * Stores the ad unit ids that the settings server gives for this package. A failed call or an
     * unknown package leaves the stored ids as they were.
     */
    private void fetchAdSettings() {
        // enqueue runs the call in the background and reports through the callback, so onCreate
        // does not wait for it.
        ApiClient.getApiClient().create(ApiInterface.class).getAllId(getPackageName())
                .enqueue(new Callback<Ads_response>() {
                    @Override
                    public void onResponse(Call<Ads_response> call, Response<Ads_response> response) {
                        Ads_response body = response.body();
                        // A null body covers error responses. A missing package entry leaves every
                        // stored id unchanged.
                        if (body == null || body.getPackage() == null) {
                            return;
                        }
                        Ads_response.Package ids = body.getPackage();
                        // Stored as given. MusicConstant parses it later and treats an unusable
                        // value as 1.
                        Preference.set_AdsClick(ids.getAdsClick());
                        Preference.setFb_Banner(ids.getFacebookBannerId());
                        Preference.setFb_nativeBanner(ids.getFacebookNativeBannerId());
                        Preference.setFb_native(ids.getFacebookNative());
                        Preference.setFb_Interstitial(ids.getFacebookInterstitialId());
                        Preference.setAdmob_banner(ids.getAdmobBannerId());
                        Preference.setAdmob_native(ids.getAdmobNative());
                        Preference.setAdmob_Interstitial(ids.getAdmobInterstitialId());
                    }

                    @Override
                    public void onFailure(Call<Ads_response> call, Throwable t) {
                        Log.e(TAG, "Ad settings not fetched", t);
                    }
                });
    }
}
