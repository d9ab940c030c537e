// Stand-in for the snatik Android Storage library: plain file copy.
package com.snatik.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Storage {

    private static final String TAG = "Storage";

    public Storage(Context context) {
    }

    /** Copies fromPath to toPath, making toPath's missing folders; false, logged, on failure. */
    public boolean copy(String fromPath, String toPath) {
        File target = new File(toPath);
        target.getParentFile().mkdirs();
        try {
            Files.copy(new File(fromPath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Cannot copy " + fromPath + " to " + toPath, e);
            return false;
        }
    }
}
