/*
 * Keeps one static progress dialog, so the code that shows it and the code that later dismisses it
 * share one reference.
 */
package com.ralvato.freejiyomusic.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;

public class Utill {

    /**
     * The dialog from the last progress() call. Callers dismiss it themselves.
     */
    public static ProgressDialog progressDialog;

    /**
     * Shows a new "Loading…" dialog. context must be an Activity, since a dialog needs a window.
     */
    public static void progress(Context context) {
        // Each call overwrites the field, so dismiss the previous dialog first if it may still be
        // showing.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading\u2026");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
