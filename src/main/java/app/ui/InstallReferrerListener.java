/*
 * Reads the install referrer details once the client's connection to the referrer service is set
 * up. It logs the referrer string and the click and install-begin timestamps, then passes the
 * referrer to LoginActivity.handleReferrerUrl. It uses the installReferrerClient owned by the
 * login activity, so that client must be assigned before its connection starts. Setup results
 * other than OK and later disconnects are ignored, and nothing retries.
 */
package app.ui;

import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.pelviza.dailynews.activities.LoginActivity;

public class InstallReferrerListener implements InstallReferrerStateListener {
    public final LoginActivity loginActivity;

    public InstallReferrerListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only a successful setup reads the details and closes the connection; any other response
        // code leaves the client as it is.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details = loginActivity.installReferrerClient.getInstallReferrer();
                String referrer = details.getInstallReferrer();
                long clickTimestamp = details.getReferrerClickTimestampSeconds();
                long installTimestamp = details.getInstallBeginTimestampSeconds();
                StringBuilder referrerMessage = new StringBuilder();
                referrerMessage.append("InstallReferrer ");
                referrerMessage.append(referrer);
                Log.e("TAG", referrerMessage.toString());
                StringBuilder clickMessage = new StringBuilder();
                clickMessage.append("clickTimestamp ");
                clickMessage.append(clickTimestamp);
                Log.e("TAG", clickMessage.toString());
                StringBuilder installMessage = new StringBuilder();
                installMessage.append("installTimestamp ");
                installMessage.append(installTimestamp);
                Log.e("TAG", installMessage.toString());
                // The referrer reaches the activity only if the details were read without a
                // RemoteException.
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
