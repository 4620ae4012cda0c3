/*
 * Looks up the device advertising id off the main thread and saves it in preferences under
 * "adverId" through the login activity's context. The value returned to onPostExecute is not used.
 */
package app.ui;

import android.os.AsyncTask;

import androidx.core.app.Prefs;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.pelviza.dailynews.activities.LoginActivity;

public class AdIdTask extends AsyncTask<Void, Void, String> {
    public final LoginActivity loginActivity;

    public AdIdTask(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public String doInBackground(Void... params) {
        AdvertisingIdClient.Info adIdInfo = null;
        // Any failure of the blocking lookup is only printed, which leaves the info null.
        try {
            adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(loginActivity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String adId = null;
        // without an id info the lookup fails here and nothing is stored
        try {
            adId = adIdInfo.id;
            Prefs.putString(this.loginActivity, "adverId", adId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adId;
    }

    @Override
    public void onPostExecute(String adId) {
    }
}
