// Stand-in for a device, for the start command: runs the launcher under Robolectric with the media
// provider and settings server stand-ins, with the audio files named on the command line as the
// device's songs, and prints what the launcher screen shows.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvato.freejiyomusic.ui.activity.MainActivity;
import com.ralvato.freejiyomusic.ui.activity.Preference;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

@RunWith(RobolectricTestRunner.class)
public class Device {

    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox, so the songs go through a property.
        System.setProperty("device.songs", String.join(File.pathSeparator, args));
        System.setProperty("freejiyomusic.api", System.getProperty("freejiyomusic.api", "http://127.0.0.1:18765/"));
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        SettingsServer.start();
        MediaProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String path : System.getProperty("device.songs").split(File.pathSeparator)) {
            if (!path.isEmpty()) addSong(app, new File(path));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100 && Preference.getAdmob_interstitial().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity.getWindow().getDecorView());
        System.out.println("Ad settings stored: ads_click=" + Preference.get_AdsClick()
                + ", admob_interstitial=" + Preference.getAdmob_interstitial()
                + ", fb_native_banner=" + Preference.getFb_nativeBanner());
    }

    private static void addSong(Application app, File file) {
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put(MediaStore.Audio.Media.ARTIST, "<unknown>");
        values.put(MediaStore.Audio.Media.ALBUM, "<unknown>");
        values.put(MediaStore.Audio.Media.SIZE, file.length());
        // Java Sound reads WAV, AIFF and AU but has no MP3 reader, so an MP3 gets a duration of 0
        // here, while the platform's media scanner stores its real length.
        values.put(MediaStore.Audio.Media.DURATION, durationMs(file));
        // Every file is recorded as audio/mpeg whatever its format; the platform's scanner records
        // the type it detects.
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The length that Java Sound reads from the file, or 0 for a format that it can't read. */
    private static long durationMs(File file) {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
            return (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
        } catch (Exception e) {
            return 0;
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
