/*
 * Lets the user mark a start and an end with two bars, each scaled over the file's byte length,
 * then copies those raw bytes to a new file in the public ringtones folder. The new file is
 * entered in the media store as a ringtone and set as the default ringtone. A reversed or empty
 * range, or a read or write error, ends with a toast instead.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvato.freejiyomusic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The ringtone cutter: saves the part of the FILE_PATH file between the start and end bars as a
 * ringtone and makes it the default.
 */
public class RingdroidEditActivity extends AppCompatActivity {
    /** Each bar runs over the whole file in this many steps. */
    private static final int STEPS = 1000;
    private File file;
    private SeekBar seekStart, seekEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        // The FILE_PATH extra must be present, since new File throws NullPointerException on a
        // null path.
        file = new File(getIntent().getStringExtra("FILE_PATH"));
        ((TextView) findViewById(R.id.txtFileName)).setText(file.getName());
        seekStart = findViewById(R.id.seekStart);
        seekEnd = findViewById(R.id.seekEnd);
        seekStart.setMax(STEPS);
        seekEnd.setMax(STEPS);
        // The end bar starts at the far right, so saving without moving either bar keeps the whole
        // file.
        seekEnd.setProgress(STEPS);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    private void save() {
        // The positions are byte offsets, not times. For a 5,000,000-byte file with start at 200
        // and end at 600, bytes 1,000,000 to 3,000,000 are copied. Multiplying before dividing
        // keeps the precision.
        long start = file.length() * seekStart.getProgress() / STEPS;
        long end = file.length() * seekEnd.getProgress() / STEPS;
        // Equal bars give an empty range and are refused just like reversed ones.
        if (end <= start) {
            Toast.makeText(this, R.string.end_before_start, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = file.getName();
        // Only a dot after the first character counts as an extension. "song.mp3" gives title
        // "song ringtone" and file "song ringtone.mp3", while ".hidden" gives ".hidden ringtone"
        // with no extension.
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        String title = name.substring(0, dot) + " ringtone";
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        File ringtone = new File(folder, title + name.substring(dot));
        // The folder must exist before FileOutputStream opens the file. An existing file with the
        // same name is overwritten.
        folder.mkdirs();
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             FileOutputStream out = new FileOutputStream(ringtone)) {
            // The whole range is read into one array in memory, then written in a single call.
            byte[] part = new byte[(int) (end - start)];
            in.seek(start);
            in.readFully(part);
            out.write(part);
        } catch (IOException e) {
            Toast.makeText(this, R.string.ringtone_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }

        // DATA points the media store at the written file. IS_MUSIC false keeps it out of
        // MainActivity's song list, which queries IS_MUSIC != 0.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, ringtone.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, ringtone.length());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        Uri uri = getContentResolver().insert(
                MediaStore.Audio.Media.getContentUriForPath(ringtone.getAbsolutePath()), values);
        // The app must already be allowed to write system settings for this call to change the
        // default ringtone.
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        Toast.makeText(this, R.string.ringtone_saved, Toast.LENGTH_SHORT).show();
    }
}
