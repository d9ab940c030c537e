// Stand-in for Android's media provider, which Robolectric lacks: the audio rows of
// content://media/<volume>/audio/media kept in SQLite under the "media" authority.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers a new, empty provider for this test or run. */
    public static void install() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
                + " artist TEXT, album TEXT, album_id INTEGER, duration INTEGER, mime_type TEXT,"
                + " _size INTEGER, date_added INTEGER, is_ringtone INTEGER, is_notification INTEGER,"
                + " is_alarm INTEGER, is_music INTEGER)");
        return true;
    }

    /** Only audio/media has rows: album art and everything else answers nothing. */
    private static boolean isAudio(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.size() >= 3 && path.get(1).equals("audio") && path.get(2).equals("media");
    }

    private static String rowId(Uri uri) {
        return uri.getPathSegments().size() == 4 ? uri.getLastPathSegment() : null;
    }

    private static String where(Uri uri, String selection) {
        if (rowId(uri) == null) return selection;
        return selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
    }

    private static String[] whereArgs(Uri uri, String[] args) {
        String id = rowId(uri);
        if (id == null) return args;
        String[] all = args == null ? new String[1] : Arrays.copyOf(args, args.length + 1);
        all[all.length - 1] = id;
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only audio rows answer here; the platform's media provider also serves album art, images
        // and other tables, which give null in this provider.
        if (!isAudio(uri)) return null;
        return db.query("audio", projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!isAudio(uri) || rowId(uri) != null) return null;
        // Values are stored exactly as given: the platform's provider fills in columns such as
        // date_added itself on insert, and these stay null here.
        long id = db.insert("audio", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!isAudio(uri)) return 0;
        return db.update("audio", values, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (!isAudio(uri)) return 0;
        return db.delete("audio", where(uri, selection), whereArgs(uri, selectionArgs));
    }

    /** The column of the one row that uri names, or null when no row holds it. */
    private String column(Uri uri, String column) {
        if (!isAudio(uri) || rowId(uri) == null) return null;
        try (Cursor cursor = query(uri, new String[]{column}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, "mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column(uri, "_data");
        if (path == null) throw new FileNotFoundException("No file for " + uri);
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
