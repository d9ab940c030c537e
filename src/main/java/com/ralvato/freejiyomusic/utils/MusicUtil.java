/*
 * Builds display text for a song from its fields.
 */
package com.ralvato.freejiyomusic.utils;

import com.ralvato.freejiyomusic.model.Song;

public class MusicUtil {

    /**
     * Artist and album as one line, e.g. "Artist • Album". A missing name counts as "".
     */
    public static String getSongInfoString(Song song) {
        String artist = song.artistName != null ? song.artistName : "";
        String album = song.albumName != null ? song.albumName : "";
        // Both sides always appear, so a song with neither name shows just the bullet between
        // spaces.
        return artist + " \u2022 " + album;
    }
}
