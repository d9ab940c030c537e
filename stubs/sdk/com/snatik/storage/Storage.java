// Stand-in for the snatik Android Storage library: plain file copy and delete.
package com.snatik.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Storage {

    private static final String TAG = "Storage";

    public Storage(Context context) {
    }

    /**
     * Copies fromPath to toPath, creating toPath's missing parent folders and replacing any file
     * already there. Returns false, after logging, if the copy fails.
     */
    public boolean copy(String fromPath, String toPath) {
        File target = new File(toPath);
        try {
            if (new File(fromPath).getCanonicalPath().equals(target.getCanonicalPath())) {
                // Opening the target for writing would empty the source.
                return true;
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot resolve " + fromPath + " or " + toPath, e);
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            Log.e(TAG, "Cannot create folder " + parent);
            return false;
        }
        try (InputStream in = new FileInputStream(fromPath);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Cannot copy " + fromPath + " to " + toPath, e);
            return false;
        }
    }

    /** Deletes the file at path; returns whether it was deleted. */
    public boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
