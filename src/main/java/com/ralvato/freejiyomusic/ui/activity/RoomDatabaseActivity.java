/*
 * Lists the bundled sounds, pairing each raw resource with the title at the same index of
 * R.array.jiyo_titles through JiyoAdapter.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvato.freejiyomusic.R;

/**
 * Lists the bundled sounds of res/raw.
 */
public class RoomDatabaseActivity extends AppCompatActivity {
    /** Same order as the titles in R.array.jiyo_titles. */
    private static final int[] SOUNDS = {R.raw.jiyo_chime, R.raw.jiyo_beep};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_database);
        RecyclerView rvJiyo = findViewById(R.id.rvJiyo);
        rvJiyo.setLayoutManager(new LinearLayoutManager(this));
        // The two arrays must stay the same length, since the adapter pairs them by position.
        rvJiyo.setAdapter(new JiyoAdapter(this, SOUNDS, getResources().getStringArray(R.array.jiyo_titles)));
    }
}
