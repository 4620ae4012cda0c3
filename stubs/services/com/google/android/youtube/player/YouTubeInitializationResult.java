// Stand-in for the YouTube player API's initialization result (the YouTube player service can't
// run here): the possible outcomes, plus the recovery dialog's click listener.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

public enum YouTubeInitializationResult {
    INTERNAL_ERROR,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED;

    /** Recovery dialog button: starts the given intent for a result, then closes the dialog. */
    public static final class RecoveryClickListener implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        public RecoveryClickListener(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                if (intent != null) {
                    activity.startActivityForResult(intent, requestCode);
                }
            } catch (ActivityNotFoundException e) {
                Log.e("YouTubeInitialization", "Can't start the recovery intent", e);
            }
            dialog.dismiss();
        }
    }
}
