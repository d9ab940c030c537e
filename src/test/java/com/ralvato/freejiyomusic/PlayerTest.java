/*
 * Robolectric tests of the player screen, reached as a user reaches it: tapFirstRow taps the first
 * row of the launcher's song list or of the bundled-sounds list and builds NowPlayingActivity from
 * the intent that tap sends. setUp installs an empty media provider, makes every media source
 * report 215000 ms and clears both static ad flags, so a tap leads straight to the player. The
 * tests cover the displayed details and playback, setting a ringtone with and without
 * write-settings access, cutting part of a song in RingdroidEditActivity, the time formatter, and
 * the back press that counts toward an interstitial. Ringtone results are read back through
 * Settings.System.RINGTONE and the media row that setting points at.
 */
package com.ralvato.freejiyomusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvato.freejiyomusic.adsManager.AdManager;
import com.ralvato.freejiyomusic.ui.activity.Constant;
import com.ralvato.freejiyomusic.ui.activity.MainActivity;
import com.ralvato.freejiyomusic.ui.activity.NowPlayingActivity;
import com.ralvato.freejiyomusic.ui.activity.Preference;
import com.ralvato.freejiyomusic.ui.activity.RingdroidEditActivity;
import com.ralvato.freejiyomusic.ui.activity.RoomDatabaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import host.MediaProvider;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Filled with the bytes 0 to 999, each cast to byte and so wrapping, for example index 200
     * gives -56; no two neighbouring ranges are equal, so a cut of the wrong range is caught by
     * content.
     */
    private final byte[] song = new byte[1000];

    @Before
    public void setUp() {
        MediaProvider.install();
        // 215000 ms is 215 s, that is 3 min 35 s, which the player is expected to show as "03:35".
        TestDevice.playsFor(215000);
        for (int i = 0; i < song.length; i++) song[i] = (byte) i;
        // Both flags are static and LauncherTest leaves onAds true; clearing them keeps row taps
        // from going through the ad path with its progress dialog.
        Constant.onAds = false;
        Constant.fb_ad = false;
    }

    /** Taps the first row of a list screen, as a user would, and opens the player it starts. */
    private static NowPlayingActivity tapFirstRow(Activity list, int listId) throws Exception {
        RecyclerView rows = list.findViewById(listId);
        rows.getChildAt(0).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda, which may only capture effectively final locals,
        // hand back the intent; it is stored inside the condition because getNextStartedActivity
        // removes the intent from the queue, so a second call would not return it.
        TestDevice.waitFor(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(NowPlayingActivity.class, started[0]).setup().get();
    }

    private NowPlayingActivity deviceSongPlayer() throws Exception {
        TestDevice.addSong("Morning", "Asha", "Dawn", 215000, song);
        // The permission is granted before MainActivity is built, so it is already held while
        // setup() fills the song list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        return tapFirstRow(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.rvSongs);
    }

    private static NowPlayingActivity bundledSoundPlayer() throws Exception {
        return tapFirstRow(Robolectric.buildActivity(RoomDatabaseActivity.class).setup().get(), R.id.rvJiyo);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's debounce among it). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper after the click runs what the click posted before the test looks
        // at the views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickDialogButton(String title, int button) {
        // The title is checked first, so that a different dialog than the one expected fails here
        // instead of having its button pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void allowWriteSettings(boolean allowed) {
        // Write-settings access is an app op rather than a runtime permission, so it is switched
        // through AppOpsManager for this uid and package; MODE_ERRORED is how the test denies it.
        RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static String defaultRingtone() {
        return Settings.System.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.RINGTONE);
    }

    /** The _data of the media row that the default ringtone names. */
    private static String defaultRingtoneFile() {
        Uri uri = Uri.parse(defaultRingtone().replace("://0@", "://"));
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_RINGTONE}, null, null, null)) {
            assertTrue(row.moveToFirst());
            // Column 1 is is_ringtone, which must have been set to 1 on the row the setting names.
            assertEquals(1, row.getInt(1));
            return row.getString(0);
        }
    }

    @Test
    public void playsTheDeviceSongWithItsDetails() throws Exception {
        NowPlayingActivity player = deviceSongPlayer();
        assertEquals("Morning", text(player, R.id.song_title));
        assertEquals("Asha \u2022 Dawn", text(player, R.id.song_artist));
        assertEquals("Dawn", text(player, R.id.song_album));
        // The player shows minutes with two digits, "03:35", unlike makeShortTimeString below,
        // which gives "3:35".
        assertEquals("03:35", text(player, R.id.song_duration));
        // The native banner chain ends with AdMob's banner and then StartApp's in llAdView.
        assertEquals(2, ((android.view.ViewGroup) player.findViewById(R.id.llAdView)).getChildCount());

        click(player, R.id.imgPlay);
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgPause).getVisibility());
        // idleFor moves the looper's clock on 2100 ms and runs what falls due, so the elapsed time
        // reads "00:02" and the seek bar sits at 2000 give or take the 200 allowed in the next
        // assert.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        assertEquals("00:02", text(player, R.id.song_elapsed_time));
        assertEquals(2000, ((SeekBar) player.findViewById(R.id.song_progress)).getProgress(), 200);

        click(player, R.id.imgPause);
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.imgPause).getVisibility());
    }

    @Test
    public void playsABundledSoundWithoutTheCreateButton() throws Exception {
        NowPlayingActivity player = bundledSoundPlayer();
        assertEquals("Jiyo Chime", text(player, R.id.song_title));
        // Bundled sounds hide the create button, so only device songs can be cut.
        assertEquals(View.GONE, player.findViewById(R.id.btnCreateRingtone).getVisibility());
        click(player, R.id.imgPlay);
        assertEquals(View.VISIBLE, player.findViewById(R.id.imgPause).getVisibility());
    }

    @Test
    public void setsADeviceSongAsRingtoneOnlyWithWriteSettingsAccess() throws Exception {
        NowPlayingActivity player = deviceSongPlayer();
        allowWriteSettings(false);
        click(player, R.id.btnSetRingtone);
        // Without access the set-ringtone tap only asks; its positive button leads to the system's
        // write-settings screen, whose intent is taken from the application's queue rather than
        // the player's.
        clickDialogButton("Permission needed", AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        allowWriteSettings(true);
        click(player, R.id.btnSetRingtone);
        clickDialogButton("Set as Ringtone", AlertDialog.BUTTON_POSITIVE);
        // The default ringtone must now name a media row whose file is a copy of the song, named
        // after its title, under a JiyoMusic folder.
        File ringtone = new File(defaultRingtoneFile());
        assertTrue(ringtone.getPath().endsWith("/JiyoMusic/Morning.mp3"));
        // The copy must match the original byte for byte, so nothing is cut or re-encoded.
        assertArrayEquals(song, Files.readAllBytes(ringtone.toPath()));
        assertEquals("Set as Ringtone Successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsABundledSoundAsRingtone() throws Exception {
        NowPlayingActivity player = bundledSoundPlayer();
        allowWriteSettings(true);
        click(player, R.id.btnSetRingtone);
        clickDialogButton("Set as Ringtone", AlertDialog.BUTTON_POSITIVE);

        File saved = new File(defaultRingtoneFile());
        // The bundled sound is saved under media/alarms with the raw resource's id as the file
        // name, and its bytes must equal the resource's.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "media/alarms/" + R.raw.jiyo_chime), saved);
        try (InputStream raw = player.getResources().openRawResource(R.raw.jiyo_chime)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void cutsTheChosenPartOfADeviceSongIntoTheDefaultRingtone() throws Exception {
        NowPlayingActivity player = deviceSongPlayer();
        allowWriteSettings(true);
        click(player, R.id.btnCreateRingtone);
        Intent[] started = new Intent[1];
        // The test polls for the cutter's intent instead of taking it right after the click.
        TestDevice.waitFor(() -> (started[0] = shadowOf(player).getNextStartedActivity()) != null);
        assertEquals(RingdroidEditActivity.class.getName(), started[0].getComponent().getClassName());

        RingdroidEditActivity cutter = Robolectric.buildActivity(RingdroidEditActivity.class, started[0]).setup().get();
        ((SeekBar) cutter.findViewById(R.id.seekStart)).setProgress(250);
        ((SeekBar) cutter.findViewById(R.id.seekEnd)).setProgress(750);
        // With start 250 and end 750 the saved ringtone must hold exactly bytes 250 to 749 of the
        // song, 500 bytes in all.
        click(cutter, R.id.btnSave);
        File ringtone = new File(defaultRingtoneFile());
        // The cut lands in the public Ringtones directory, not in the JiyoMusic folder the plain
        // copy uses.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), ringtone.getParentFile());
        assertArrayEquals(java.util.Arrays.copyOfRange(song, 250, 750), Files.readAllBytes(ringtone.toPath()));

        ((SeekBar) cutter.findViewById(R.id.seekEnd)).setProgress(250);
        ringtone.delete();
        // The file from the first save is deleted first, so the exists() check below shows that an
        // end equal to the start (250 and 250) writes nothing.
        click(cutter, R.id.btnSave);
        assertEquals("The end must come after the start", ShadowToast.getTextOfLatestToast());
        assertFalse(ringtone.exists());
    }

    @Test
    public void timesShowHoursOnlyFromAnHourUp() {
        // 215 s is 3 min 35 s and gives "3:35"; no hour part below an hour, and a null context is
        // accepted here.
        assertEquals("3:35", NowPlayingActivity.makeShortTimeString(null, 215));
        // 3725 s is 1 h 2 min 5 s, so the hours lead and minutes and seconds take two digits each:
        // "1:02:05".
        assertEquals("1:02:05", NowPlayingActivity.makeShortTimeString(null, 3725));
    }

    @Test
    public void aSongThatTheMediaStoreLacksIsNotSetAsRingtone() {
        // Id 99 matches no row in the freshly installed provider, so the default ringtone must
        // stay unset and no toast may appear.
        NowPlayingActivity.setRingtone(RuntimeEnvironment.getApplication(), 99);
        assertEquals(null, defaultRingtone());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReleasesThePlayerAndTriesTheInterstitialOnEveryNthPress() throws Exception {
        Preference.set_AdsClick("");
        com.ralvato.freejiyomusic.constant.MusicConstant.isBackCountZero();
        Preference.set_AdsClick("3");
        // An interstitial is made first, so that each back press has an ad object to compare
        // against; a different object after the press means another ad was made.
        AdManager.createAd(RuntimeEnvironment.getApplication());
        boolean[] tried = new boolean[4];
        for (int press = 0; press < 4; press++) {
            NowPlayingActivity player = bundledSoundPlayer();
            click(player, R.id.imgPlay);
            Object before = AdManager.getAd();
            click(player, R.id.imgBack);
            // The comparison is by reference: a press counts as a try only when AdManager holds a
            // new object afterwards.
            tried[press] = AdManager.getAd() != before;
            assertTrue(player.isFinishing());
            // imgPlay visible again after the back press shows that playback was stopped before
            // the player finished.
            assertEquals(View.VISIBLE, player.findViewById(R.id.imgPlay).getVisibility());
        }
        // With ads_click set to 3, only the third of four presses tries the interstitial: false,
        // false, true, false.
        assertArrayEquals(new boolean[]{false, false, true, false}, tried);
    }
}
