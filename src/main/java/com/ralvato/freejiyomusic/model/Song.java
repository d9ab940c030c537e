/*
 * An immutable song record, filled from a media-store cursor and written to and read back from a
 * Parcel field by field.
 */
package com.ralvato.freejiyomusic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song from the media store. Parcelable so the song list can travel in an intent.
 */
public class Song implements Parcelable {
    public final int id;
    public final String title;
    public final String artistName;
    public final String albumName;
    public final int albumId;
    // in milliseconds
    public final long duration;
    // file path, e.g. "/storage/emulated/0/Music/a.mp3"
    public final String data;

    public Song(int id, String title, String artistName, String albumName, int albumId,
                long duration, String data) {
        this.id = id;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.albumId = albumId;
        this.duration = duration;
        this.data = data;
    }

    protected Song(Parcel in) {
        // Same order as writeToParcel.
        id = in.readInt();
        title = in.readString();
        artistName = in.readString();
        albumName = in.readString();
        albumId = in.readInt();
        duration = in.readLong();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. A new field has to go in the
        // same place in both.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(artistName);
        dest.writeString(albumName);
        dest.writeInt(albumId);
        dest.writeLong(duration);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so the content flags are 0.
        return 0;
    }

    /**
     * Required by the Parcelable contract. The receiving side uses it to rebuild songs and song
     * arrays.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };
}
