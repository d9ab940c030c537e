package com.ralvato.freejiyomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvato.freejiyomusic.adsManager.AdManager;
import com.ralvato.freejiyomusic.ui.activity.MainActivity;
import com.ralvato.freejiyomusic.ui.activity.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.MediaProvider;
import host.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        SettingsServer.start();
        MediaProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void listsTheDeviceSongsAndStoresTheAdSettings() throws Exception {
        TestDevice.addSong("Morning", "Asha", "Dawn", 215000, new byte[]{1, 2, 3});
        TestDevice.addSong("Evening", "Ravi", "Dusk", 180000, new byte[]{4, 5});

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.waitFor(() -> !Preference.getAdmob_interstitialt().isEmpty());

        RecyclerView songs = activity.findViewById(R.id.rvSongs);
        assertEquals(2, songs.getAdapter().getItemCount());
        TextView first = songs.getChildAt(0).findViewById(R.id.txtSongName);
        TextView info = songs.getChildAt(0).findViewById(R.id.txtAlbumName);
        assertEquals("Evening", first.getText().toString());
        assertEquals("Ravi \u2022 Dusk", info.getText().toString());
        assertEquals("ca-app-pub-2000000000000000/2000000003", Preference.getAdmob_interstitialt());
        assertEquals("2", Preference.get_AdsClick());
        assertNotNull(AdManager.getAd());
    }
}
