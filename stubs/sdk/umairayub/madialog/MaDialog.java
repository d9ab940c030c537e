// Stand-in for the MaDialog library: shows a plain AppCompat AlertDialog.
package umairayub.madialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class MaDialog {

    private MaDialog() {
    }

    /** The context must use an AppCompat theme. */
    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private MaDialogListener positiveButtonListener;
        private MaDialogListener negativeButtonListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        /** Accepted and ignored: the AlertDialog lays out its own buttons. */
        public Builder setButtonOrientation(int orientation) {
            return this;
        }

        public Builder setPositiveButtonListener(MaDialogListener listener) {
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButtonListener(MaDialogListener listener) {
            this.negativeButtonListener = listener;
            return this;
        }

        /** Shows the dialog. Either button closes it, then calls its listener. */
        public AlertDialog build() {
            final MaDialogListener positive = positiveButtonListener;
            final MaDialogListener negative = negativeButtonListener;
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            positive.onClick();
                        }
                    })
                    .setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            negative.onClick();
                        }
                    })
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
