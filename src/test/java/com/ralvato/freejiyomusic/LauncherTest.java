/*
 * Robolectric tests of the launcher screen, each building MainActivity after setUp has started the
 * shared settings server, installed an empty media provider and granted audio reading. The first
 * test checks the song list and that the settings fetched from the server end up in Preference,
 * where AdManager reads its interstitial unit id. The second taps one song row twice with ads
 * switched on and expects the ad path and then the direct path to the player. The third follows
 * the launcher's buttons to the bundled sounds and to the more-apps list. Results that arrive only
 * after posted work are awaited with TestDevice.waitFor rather than asserted straight after
 * setup().
 */
package com.ralvato.freejiyomusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvato.freejiyomusic.adsManager.AdManager;
import com.ralvato.freejiyomusic.ui.activity.Constant;
import com.ralvato.freejiyomusic.ui.activity.MainActivity;
import com.ralvato.freejiyomusic.ui.activity.MoreAppsActivity;
import com.ralvato.freejiyomusic.ui.activity.NowPlayingActivity;
import com.ralvato.freejiyomusic.ui.activity.RoomDatabaseActivity;
import com.ralvato.freejiyomusic.ui.activity.Utill;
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
        // SettingsServer.start returns at once after its first call in this JVM, so all tests
        // share one server. MediaProvider.install registers a new provider with an empty table, so
        // songs from an earlier test never show up.
        SettingsServer.start();
        MediaProvider.install();
        // The grant is made on the application's shadow before any activity is built, so the
        // launcher already holds READ_MEDIA_AUDIO when setup() runs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void listsTheDeviceSongsAndStoresTheAdSettings() throws Exception {
        // Two rows go in with _id 1 and 2, and the test expects "Evening", the second one
        // inserted, in the first row, so the list is not in insertion order.
        TestDevice.addSong("Morning", "Asha", "Dawn", 215000, new byte[]{1, 2, 3});
        TestDevice.addSong("Evening", "Ravi", "Dusk", 180000, new byte[]{4, 5});

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings answer is only awaited, up to five seconds with the main looper idled,
        // until a non-empty interstitial id is stored; on timeout the asserts below fail on the
        // empty string.
        TestDevice.waitFor(() -> !Preference.getAdmob_interstitial().isEmpty());

        RecyclerView songs = activity.findViewById(R.id.rvSongs);
        assertEquals(2, songs.getAdapter().getItemCount());
        TextView first = songs.getChildAt(0).findViewById(R.id.txtSongName);
        TextView info = songs.getChildAt(0).findViewById(R.id.txtAlbumName);
        assertEquals("Evening", first.getText().toString());
        // The album line joins artist and album with a bullet (U+2022), so "Ravi" and "Dusk" read
        // "Ravi • Dusk".
        assertEquals("Ravi \u2022 Dusk", info.getText().toString());
        assertEquals("ca-app-pub-2000000000000000/2000000003", Preference.getAdmob_interstitial());
        // The ads-click count is stored as a string, "2" here, from the same settings answer as
        // the interstitial id.
        assertEquals("2", Preference.get_AdsClick());
        assertNotNull(AdManager.getAd());

        // The ad code now uses the stored ids; an emptied one falls back to the bundled id.
        AdManager.createAd(activity);
        // A fresh createAd is expected to take its unit id from Preference, so the id stored above
        // must come back unchanged.
        assertEquals("ca-app-pub-2000000000000000/2000000003", AdManager.getAd().getAdUnitId());
        Preference.setAdmob_Interstitial("");
        AdManager.createAd(activity);
        assertEquals(activity.getString(R.string.admob_interstitial_ads), AdManager.getAd().getAdUnitId());
    }

    @Test
    public void songTapsAlternateBetweenTheAdChainAndThePlayer() throws Exception {
        int id = TestDevice.addSong("Morning", "Asha", "Dawn", 215000, new byte[]{1});
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = ((RecyclerView) activity.findViewById(R.id.rvSongs)).getChildAt(0);
        // Constant.onAds is a static flag, so it stays true for later tests in this JVM unless
        // they reset it, as PlayerTest's setUp does.
        Constant.onAds = true;

        row.performClick();
        // On the first tap nothing is started yet; instead Utill.progressDialog is shown, and the
        // player is opened only once that dialog has closed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Utill.progressDialog.isShowing());
        TestDevice.waitFor(() -> !Utill.progressDialog.isShowing());
        Intent afterAds = shadowOf(activity).getNextStartedActivity();
        assertEquals(NowPlayingActivity.class.getName(), afterAds.getComponent().getClassName());
        // The player is told the song came from the device list ("mysongs") and which media row to
        // play; songs_id must equal the _id that addSong read from the inserted row's uri.
        assertEquals("mysongs", afterAds.getStringExtra("condition"));
        assertEquals(id, afterAds.getIntExtra("songs_id", 0));

        // The second tap is expected to start the player at once, with no dialog, so taps
        // alternate between the ad path and the direct path.
        row.performClick();
        Intent direct = shadowOf(activity).getNextStartedActivity();
        assertEquals(NowPlayingActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(id, direct.getIntExtra("songs_id", 0));
    }

    @Test
    public void leadsToTheBundledSoundsAndToMoreAppsWhichOpensAnAppsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnJiyoRingtones).performClick();
        assertEquals(RoomDatabaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnMoreApps).performClick();
        Intent moreAppsIntent = shadowOf(activity).getNextStartedActivity();

        // MoreAppsActivity is built from the exact intent the launcher sent, so any extras it put
        // there reach the new screen.
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, moreAppsIntent).setup().get();
        RecyclerView apps = moreApps.findViewById(R.id.rvMoreApps);
        // The list is filled from the server's apps reply, so the test waits for its two rows
        // rather than checking right after setup().
        TestDevice.waitFor(() -> apps.getChildCount() == 2);
        assertEquals("Jiyo Photo Frames",
                ((TextView) apps.getChildAt(1).findViewById(R.id.txt_app_name)).getText().toString());
        // Tapping the second row is expected to send an ACTION_VIEW intent whose data is that
        // app's page address from the reply.
        apps.getChildAt(1).performClick();
        Intent page = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://apps.example/photo-frames", page.getDataString());
        // No StartApp native ad arrives, so its block stays hidden.
        assertEquals(View.GONE, moreApps.findViewById(R.id.llStartAppAds).getVisibility());
    }
}
