/*
 * Handles the registration reply for LoginActivity. The progress dialog is hidden first on every
 * outcome. A body status of 200 stores the user id and security token in preferences and then logs
 * the user in. Any other reply shows a toast that starts with the systemmessage string.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.core.app.Prefs;

import app.model.NewRegistrationResponse;

import com.pelviza.dailynews.R;
import com.pelviza.dailynews.activities.LoginActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LoginCallback implements Callback<NewRegistrationResponse> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFailure(Call<NewRegistrationResponse> call, Throwable th) {
        activity.hideProgressDialog();
        Log.e("response", th.toString());
    }

    @Override
    public void onResponse(Call<NewRegistrationResponse> call, Response<NewRegistrationResponse> response) {
        activity.hideProgressDialog();
        try {
            Toast toast = null;
            if (response != null) {
                if (response.isSuccessful()) {
                    // HTTP success alone is not enough; the body carries its own status, and only
                    // 200 there counts as a login.
                    if (response.body().getStatus().intValue() == 200) {
                        Prefs.putInt(activity, "userId", response.body().getUserId());
                        Prefs.putString(activity, "securityToken", response.body().getSecurityToken());
                        // The ids are stored before loginUser is called; returning here skips the
                        // toast below.
                        activity.loginUser();
                        return;
                    }
                    toast = Toast.makeText(activity, new StringBuilder().append(activity.getString(R.string.systemmessage)).append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(activity, new StringBuilder().append(activity.getString(R.string.systemmessage)).append(response.errorBody()).toString(), Toast.LENGTH_SHORT);
                }
            } else {
                toast = Toast.makeText(activity, new StringBuilder().append(activity.getString(R.string.systemmessage)).append(response.errorBody()).toString(), Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // Any exception while reading the reply or building the toast is only printed.
            e.printStackTrace();
        }
    }
}
