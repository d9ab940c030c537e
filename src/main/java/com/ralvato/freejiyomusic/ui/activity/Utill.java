package com.ralvato.freejiyomusic.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

public class Utill {
    private static final String TAG = Utill.class.getSimpleName();

    /**
     * The dialog from the last progress() call. Callers dismiss it themselves.
     */
    public static ProgressDialog progressDialog;

    /**
     * Shows a new "Loading…" dialog for context. context should be an Activity, since a dialog
     * needs a window token.
     */
    public static void progress(Context context) {
        // A dialog still showing from an earlier call would otherwise stay up with no reference.
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "progress: cannot dismiss the earlier dialog", e);
            }
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading\u2026");
        progressDialog.setCanceledOnTouchOutside(false);
        try {
            progressDialog.show();
        } catch (Exception e) {
            // e.g. BadTokenException for a non-Activity context or a finishing Activity
            Log.e(TAG, "progress: cannot show the dialog", e);
        }
    }
}
