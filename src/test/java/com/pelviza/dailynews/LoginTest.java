/*
 * Exercises the login screen that the launcher intent opens, covering Google sign-in, registration
 * with the server, capture of the referrer and advertising id, the policy links, and the failure
 * paths. answerSignIn clicks the Google button and takes the intent the activity started for a
 * result. It answers that intent with RESULT_OK, and only when an account is given does it also
 * put that account into the sign-in Storage. Success is judged by the activity finishing, the
 * saved prefs and the registration the backend holds under the email. Failure is judged by no
 * progress dialog, no finish and the server's message in a toast.
 */
package com.pelviza.dailynews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.core.app.Prefs;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.pelviza.dailynews.activities.LoginActivity;
import com.pelviza.dailynews.activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import playstore.PlayStoreReferrerService;

public class LoginTest extends AppTest {

    /**
     * Uses the package's launch intent, so the activity opened is whichever one the manifest marks
     * as launcher, expected here to be LoginActivity.
     */
    private LoginActivity launchLogin() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return launch(LoginActivity.class, launcher);
    }

    /** Plays the Google sign-in service: answers the sign-in intent with the chosen account. */
    private void answerSignIn(LoginActivity login, GoogleSignInAccount account) {
        login.findViewById(R.id.google_login).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // A null account leaves both the storage and the result extra empty, which is how the
        // failed sign-in test reaches the no-account path.
        if (account != null) {
            Storage.getInstance(login).signInAccount = account;
            result.putExtra("googleSignInAccount", account);
        }
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result);
    }

    /**
     * Only the email varies between tests; the registration checks look the server's record up by
     * that email.
     */
    private static GoogleSignInAccount account(String email) {
        return new GoogleSignInAccount("g-1", "id-token-1", email, "Casey Reader", Uri.parse("https://avatars.example/casey.png"));
    }

    @Test
    public void launcherOpensLoginAndApplicationReadsNightMode() {
        LoginActivity login = launchLogin();
        assertEquals("Sign in with Google", text(login, R.id.google_login));
        // Night mode starts off; once NIGHT_MODE is set in default preferences, running onCreate
        // again makes the application read it anew.
        assertFalse(MyApplication.getInstance().nightMode);
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putBoolean("NIGHT_MODE", true).commit();
        ((MyApplication) context()).onCreate();
        assertTrue(MyApplication.getInstance().nightMode);
    }

    @Test
    public void googleSignInRegistersOpensTheAppAndShowsMainActivity() {
        LoginActivity login = launchLogin();
        answerSignIn(login, account("casey@example.com"));
        // Registration completes asynchronously; the activity finishing marks that it succeeded
        // and moved on to MainActivity.
        waitUntil(login::isFinishing);

        Map<String, String> registration = backend.registration("casey@example.com");
        assertEquals("Casey Reader", registration.get("userName"));
        assertEquals("google", registration.get("loginType"));
        // A positive userId shows the server assigned one, and the saved currency must be USD.
        assertTrue(Prefs.getInt(login, "userId", 0) > 0);
        assertEquals("USD", Prefs.getString(login, "currency", ""));
        assertEquals("casey@example.com", Prefs.getString(login, "userEmail", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void installReferrerIsSavedAndSent() {
        // The referrer service is installed before login opens, so the activity can read this
        // referrer string when it starts.
        new PlayStoreReferrerService("utm_source=newsletter&utm_medium=email", 1700000000L, 1700000100L)
                .install((Application) context());
        LoginActivity login = launchLogin();
        // The referrer is saved in the background, so wait until utm_source appears before
        // checking all three keys.
        waitUntil(() -> !Prefs.getString(login, "utm_source", "").isEmpty());
        assertEquals("newsletter", Prefs.getString(login, "utm_source", ""));
        assertEquals("email", Prefs.getString(login, "utm_medium", ""));
        assertEquals("utm_source=newsletter&utm_medium=email", Prefs.getString(login, "referrerUrl", ""));

        // The saved referrer values must then reach the registration request unchanged.
        answerSignIn(login, account("ref@example.com"));
        waitUntil(login::isFinishing);
        Map<String, String> registration = backend.registration("ref@example.com");
        assertEquals("newsletter", registration.get("utm_source"));
        assertEquals("email", registration.get("utm_medium"));
        assertEquals("utm_source=newsletter&utm_medium=email", registration.get("referrerUrl"));
    }

    @Test
    public void advertisingIdIsSavedAndSent() {
        LoginActivity login = launchLogin();
        // The advertising id is saved asynchronously; the registration must carry exactly the
        // value found in prefs.
        waitUntil(() -> !Prefs.getString(login, "adverId", "").isEmpty());
        answerSignIn(login, account("ad@example.com"));
        waitUntil(login::isFinishing);
        assertEquals(Prefs.getString(login, "adverId", ""), backend.registration("ad@example.com").get("adverId"));
    }

    @Test
    public void privacyAndTermsLinksOpenTheirPages() {
        LoginActivity login = launchLogin();
        login.findViewById(R.id.term_privacy).performClick();
        // Each link opens WebViewActivity with its own title and page; the privacy screen is
        // followed before terms is clicked, so each follow picks up the matching screen.
        WebViewActivity privacy = follow(login, WebViewActivity.class);
        assertEquals("Privacy Policy", privacy.getSupportActionBar().getTitle());
        assertEquals("https://newsapp.example/privacy-policy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        login.findViewById(R.id.term_services).performClick();
        WebViewActivity terms = follow(login, WebViewActivity.class);
        assertEquals("Terms of Services", terms.getSupportActionBar().getTitle());
    }

    @Test
    public void failedSignInStaysOnTheLoginScreen() {
        LoginActivity login = launchLogin();
        // With no account in the result, sign-in stops before any progress dialog is made, and
        // login stays open.
        answerSignIn(login, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(login.progressDialog);
        assertFalse(login.isFinishing());

        // Firebase accepts the account, but the sign-in storage holds none.
        login.findViewById(R.id.google_login).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account("unstored@example.com")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(login.progressDialog);
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationRefusedShowsTheServersMessage() {
        LoginActivity login = launchLogin();
        // An empty email makes the server refuse the registration; its message is shown after the
        // systemmessage string prefix.
        answerSignIn(login, account(""));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.systemmessage) + "userEmail is required", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void appOpenWithAWrongTokenShowsTheServersMessage() {
        LoginActivity login = launchLogin();
        // A stored userId and token make loginUser take the app-open path; the server rejects this
        // token, its message is toasted, and login stays open.
        Prefs.putInt(login, "userId", 1);
        Prefs.putString(login, "securityToken", "wrong");
        login.loginUser();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.systemmessage) + "invalid user or security token", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void referrerSplitKeepsSourceAndMedium() {
        LoginActivity login = launchLogin();
        // Worked cases: for "utm_source=google&utm_medium=cpc&utm_term=news" the source is google
        // and the medium cpc, and the term is not saved. For "plain&other" the first part has no
        // '=', so all of it, plain, becomes the source. A lone utm_source pair saves the medium as
        // empty. A null string leaves the saved referrerUrl as it was.
        LoginActivity.handleReferrerUrl(login, "utm_source=google&utm_medium=cpc&utm_term=news");
        assertEquals("google", Prefs.getString(login, "utm_source", ""));
        assertEquals("cpc", Prefs.getString(login, "utm_medium", ""));
        LoginActivity.handleReferrerUrl(login, "plain&other");
        assertEquals("plain", Prefs.getString(login, "utm_source", ""));
        LoginActivity.handleReferrerUrl(login, "utm_source=google-play");
        assertEquals("google-play", Prefs.getString(login, "utm_source", ""));
        assertEquals("", Prefs.getString(login, "utm_medium", ""));
        LoginActivity.handleReferrerUrl(login, null);
        assertEquals("utm_source=google-play", Prefs.getString(login, "referrerUrl", ""));
    }
}
