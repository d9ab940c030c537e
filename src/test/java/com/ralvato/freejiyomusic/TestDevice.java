/*
 * Test helpers that put songs into the media provider, give every media source a fixed length and
 * let work posted to the main looper run until a condition holds.
 */
package com.ralvato.freejiyomusic;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests set up on the device: songs in the media provider, and time to wait. */
final class TestDevice {
    private TestDevice() {
    }

    /** Writes bytes to a song file under Music, registers it and lets the player open it. */
    static int addSong(String title, String artist, String album, long durationMs, byte[] bytes) throws IOException {
        // The file is named after the title, so two songs with the same title overwrite one
        // another's bytes.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.ALBUM, album);
        // Every song gets the same album_id, 7.
        values.put(MediaStore.Audio.Media.ALBUM_ID, 7);
        values.put(MediaStore.Audio.Media.DURATION, durationMs);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // The new row's _id is the last segment of the uri that insert returns, for example
        // "…/audio/media/1" gives 1.
        return Integer.parseInt(uri.getLastPathSegment());
    }

    /** Every source that the player opens plays for the given length. */
    static void playsFor(int durationMs) {
        // The second argument is the preparation delay, 0 here, so every source prepares at once
        // whatever it is.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each sleep, so a condition that already holds costs no
        // wait; after 100 rounds of 50 ms, about five seconds, it returns without failing and
        // leaves that to the caller's asserts.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
