package app.ui;

import android.os.RemoteException;
import android.util.Log;

import com.pelviza.dailynews.activities.LoginActivity;

/**
 * Once the referrer client reports back, this logs the referrer details, passes the referrer to
 * LoginActivity and ends the connection.
 */
public class InstallReferrerListener implements h.a.a.a.c {
    public final LoginActivity loginActivity;

    public InstallReferrerListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void a(int i) {
        // Only code 0 is handled. Any other code leaves the client untouched.
        if (i == 0) {
            try {
                h.a.a.a.d details = loginActivity.installReferrerClient.a();
                String referrer = details.a.getString("install_referrer");
                // Both timestamps are read in seconds, as the key names state.
                long clickTimestamp = details.a.getLong("referrer_click_timestamp_seconds");
                long installTimestamp = details.a.getLong("install_begin_timestamp_seconds");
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
                // close the connection to the referrer service
                h.a.a.a.b client = (h.a.a.a.b) loginActivity.installReferrerClient;
                client.a_4 = 3;
                if (client.d != null) {
                    g.g.b.f_2.d0("InstallReferrerClient", "Unbinding from service.");
                    // Unbinding happens only while a connection is held. Clearing d afterwards
                    // makes a repeat call skip it.
                    client.b.unbindService(client.d);
                    client.d = null;
                }
                // c is cleared whether or not a binding existed.
                client.c = null;
            } catch (RemoteException e) {
                StringBuilder message = new StringBuilder();
                message.append(e.getMessage());
                Log.e("TAG", message.toString());
            }
        }
    }
}
