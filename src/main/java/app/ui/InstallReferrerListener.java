package app.ui;

import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.pelviza.dailynews.activities.LoginActivity;

/**
 * Once the referrer client reports back, this logs the referrer details, passes the referrer to
 * LoginActivity and ends the connection.
 */
public class InstallReferrerListener implements InstallReferrerStateListener {
    public final LoginActivity loginActivity;

    public InstallReferrerListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int i) {
        // Only code 0 is handled. Any other code leaves the client untouched.
        if (i == 0) {
            try {
                ReferrerDetails details = loginActivity.installReferrerClient.getInstallReferrer();
                String referrer = details.getInstallReferrer();
                // Both timestamps are read in seconds, as the key names state.
                long clickTimestamp = details.getReferrerClickTimestampSeconds();
                long installTimestamp = details.getInstallBeginTimestampSeconds();
                StringBuilder sb = new StringBuilder();
                sb.append("InstallReferrer ");
                sb.append(referrer);
                Log.e("TAG", sb.toString());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("clickTimestamp ");
                sb2.append(clickTimestamp);
                Log.e("TAG", sb2.toString());
                StringBuilder sb3 = new StringBuilder();
                sb3.append("installTimestamp ");
                sb3.append(installTimestamp);
                Log.e("TAG", sb3.toString());
                // The referrer is handed on before the connection is closed below.
                LoginActivity.handleReferrerUrl(loginActivity, referrer);
            } catch (RemoteException e) {
                StringBuilder message = new StringBuilder();
                message.append(e.getMessage());
                Log.e("TAG", message.toString());
            }
            // close the connection to the referrer service
            loginActivity.installReferrerClient.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
