/*
 * Shared helpers for activities: a song's subtitle line, a time formatter, and a check for the
 * system-settings write permission.
 */
package com.ralvato.freejiyomusic.ui.activity.base;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvato.freejiyomusic.model.Song;
import com.ralvato.freejiyomusic.utils.MusicUtil;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /** Artist and album line for a song, e.g. "Artist • Album". */
    public String getSongText(Song song) {
        return MusicUtil.getSongInfoString(song);
    }

    /**
     * Formats seconds as m:ss below an hour and h:mm:ss from an hour up, e.g. 215 gives "3:35"
     * and 3725 gives "1:02:05". Negative values count as 0.
     */
    public static String makeShortTimeString(Context context, long secs) {
        if (secs < 0) {
            secs = 0;
        }
        // For 3725: hours is 1, mins is (3725 % 3600) / 60 = 125 / 60 = 2, and seconds is 3725 %
        // 60 = 5.
        long hours = secs / 3600;
        long mins = (secs % 3600) / 60;
        long seconds = secs % 60;
        if (hours == 0) {
            // Locale.US keeps Western digits whatever the device language. The context parameter
            // is not used.
            return String.format(Locale.US, "%d:%02d", mins, seconds);
        }
        return String.format(Locale.US, "%d:%02d:%02d", hours, mins, seconds);
    }

    /**
     * Whether the app may change system settings such as the default ringtone. The permission
     * only needs granting from API 23.
     */
    public boolean checkSystemWritePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        // Below API 23 this permission is granted at install, so true is returned.
        return true;
    }
}
