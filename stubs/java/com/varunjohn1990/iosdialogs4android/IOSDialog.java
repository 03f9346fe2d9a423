// Stand-in for the IOSDialog library, which no registry here serves: it hands on to
// android.app.AlertDialog.
package com.varunjohn1990.iosdialogs4android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Each click on either button passes this wrapper, not the platform dialog, to that button's
 * Listener, and a button with no listener set simply lets the AlertDialog close itself.
 */
public class IOSDialog {
    private final AlertDialog dialog;

    private IOSDialog(Builder builder) {
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setPositiveButton(builder.positiveText, handOn(builder.positiveListener))
                .setNegativeButton(builder.negativeText, handOn(builder.negativeListener))
                .create();
    }

    private DialogInterface.OnClickListener handOn(final Listener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (listener != null) {
                    listener.onClick(IOSDialog.this);
                }
            }
        };
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface Listener {
        void onClick(IOSDialog iosDialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private Listener positiveListener;
        private Listener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder positiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder positiveClickListener(Listener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder negativeClickListener(Listener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public IOSDialog build() {
            return new IOSDialog(this);
        }
    }
}
