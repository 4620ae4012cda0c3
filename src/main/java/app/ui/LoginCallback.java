package app.ui;

import android.util.Log;
import android.widget.Toast;

import app.model.NewRegistrationResponse;

import com.pelviza.dailynews.R;
import com.pelviza.dailynews.activities.LoginActivity;

import l.a0;
import l.d;
import l.f_2;

/**
 * Handles the registration reply. Body status 200 stores the user id and security token and logs
 * the user in. Any other outcome shows a toast.
 */
public class LoginCallback implements f_2<NewRegistrationResponse> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a(d<NewRegistrationResponse> call, Throwable th) {
        // The dialog is hidden on network failure as well as on a reply.
        activity.hideProgressDialog();
        Log.e("response", th.toString());
    }

    @Override
    public void b(d<NewRegistrationResponse> call, a0<NewRegistrationResponse> response) {
        activity.hideProgressDialog();
        try {
            Toast toast = null;
            if (response != null) {
                if (response.b()) {
                    // An HTTP success is not enough; the body status must also be 200.
                    if (response.b.getStatus().intValue() == 200) {
                        // Both values are stored before loginUser is called.
                        g.g.b.f_2.A0(activity, "userId", response.b.getUserId());
                        g.g.b.f_2.B0(activity, "securityToken", response.b.getSecurityToken());
                        activity.loginUser();
                        return;
                    }
                    // A body with any status other than 200 shows its own message after the system
                    // message text.
                    toast = Toast.makeText(activity, new StringBuilder().append(activity.getString(R.string.systemmessage)).append(response.b.getMessage()).toString(), Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(activity, new StringBuilder().append(activity.getString(R.string.systemmessage)).append(response.c).toString(), Toast.LENGTH_SHORT);
                }
            } else {
                toast = Toast.makeText(activity, new StringBuilder().append(activity.getString(R.string.systemmessage)).append(response.c).toString(), Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // Errors while handling the reply are printed and not rethrown.
            e.printStackTrace();
        }
    }
}
