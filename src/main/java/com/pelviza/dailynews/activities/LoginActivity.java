/*
 * Signs the user in with Google and registers the device with the app's backend. onCreate connects
 * to the install referrer service, builds sign-in options with e-mail, OpenID and a fixed server
 * client id, and starts an AdIdTask. A click on the login button launches the sign-in intent, and
 * onActivityResult turns the returned intent into an account. handleGoogleSignIn exchanges that
 * account's ID token for a Firebase sign-in, stores profile and version data and calls
 * sendLoginRequest, whose reply goes to LoginCallback. loginUser is a separate app-open call that
 * moves to MainActivity when the body status is 200.
 */
package com.pelviza.dailynews.activities;

import android.accounts.Account;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelviza.dailynews.MainActivity;
import com.pelviza.dailynews.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInImplementation;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInCommon;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CompletionListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.android.installreferrer.api.InstallReferrerClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.Prefs;

import app.api.NewsApi;
import app.client.ApiClient;
import app.ui.LoginCallback;
import app.ui.AdIdTask;
import app.ui.InstallReferrerListener;
import app.model.AppOpenResponse;
import app.model.NewRegistrationResponse;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Created by sendLoginRequest and loginUser while the activity is not finishing, and dismissed
     * through hideProgressDialog; it can be null, and a later call replaces it.
     */
    public ProgressDialog progressDialog;
    String TAG = "tag";
    /**
     * Request code that links startActivityForResult in onClick to the branch in onActivityResult.
     */
    int RC_SIGN_IN=101;
    public FirebaseAuth firebaseAuth;
    public GoogleSignInClient signInClient;
    public Button googleLoginButton;
    /**
     * Holds the client whose connection onCreate starts; the setup listener built there receives
     * this activity.
     */
    public InstallReferrerClient installReferrerClient;

    /**
     * Filled in handleGoogleSignIn from the stored account: userEmail from its e-mail and userId
     * from its ID token.
     */
    public String userEmail,userId;
    public TextView privacyLink,termsLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        googleLoginButton=findViewById(R.id.google_login);
        googleLoginButton.setOnClickListener(this);

        termsLink = findViewById(R.id.term_services);
        privacyLink = findViewById(R.id.term_privacy);

        privacyLink.setOnClickListener(this);
        termsLink.setOnClickListener(this);

        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        installReferrerClient = referrerClient;
        InstallReferrerListener referrerSetupListener = new InstallReferrerListener(this);

        // Connect to the Play Store install referrer service
        referrerClient.startConnection(referrerSetupListener);

        // Default sign-in options with e-mail and an ID token request
        GoogleSignInOptions defaultSignIn = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // The settings of DEFAULT_SIGN_IN are copied field by field below so that a new options
        // object can be built with changes while the shared default stays as it is.
        if (defaultSignIn == null) {
            throw new NullPointerException("null reference");
        }
        // Copied into a new HashSet, so adding scopes below leaves the default options' scope set
        // untouched.
        Set<Scope> scopes = new HashSet<>(defaultSignIn.scopes);
        boolean serverAuthCodeRequested = defaultSignIn.serverAuthCodeRequested;
        boolean forceCodeForRefreshToken = defaultSignIn.forceCodeForRefreshToken;
        String serverClientId = defaultSignIn.serverClientId;
        Account account = defaultSignIn.account;
        String hostedDomain = defaultSignIn.hostedDomain;
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultSignIn.extensions);
        String logSessionId = defaultSignIn.logSessionId;
        // The fixed server client id must be non-empty, and if the defaults already carry one it
        // must be the same, or checkState throws with the message given.
        Preconditions.checkNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        Preconditions.checkState(serverClientId == null || serverClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // When the full games scope is present, the lite games scope is dropped so only the full
        // one remains.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope liteScope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(liteScope)) {
                scopes.remove(liteScope);
            }
        }
        // OpenID is added when there is no preset account or the set has any scope; e-mail was
        // just added, so the set is never empty here and OpenID is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }
        // All copied settings pass through unchanged except the scope list, the literal true flag
        // and the fixed server client id.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken,
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", hostedDomain, extensions, logSessionId);
        signInClient = new GoogleSignInClient(this,gso);


        firebaseAuth= FirebaseAuth.getInstance();

        // handleGoogleSignIn later reads adverId from preferences with an empty default, so a
        // login before that value exists sends an empty string.
        new AdIdTask(this).execute();

    }

    /**
     * The listener runs once the Firebase task completes; on success it collects OS level,
     * ANDROID_ID, model and app version, and hands them with the account to sendLoginRequest. A
     * failed Firebase sign-in does nothing visible: no message is shown and no dialog appears.
     */
    public final void handleGoogleSignIn(GoogleSignInAccount account){
        // Only the ID token is used; the access-token argument is null.
        GoogleAuthCredential authCredential = new GoogleAuthCredential(account.idToken, null);
        Task<Object> signInTask = firebaseAuth.signInWithCredential(authCredential);
        OnCompleteListener<Object> onCompleteListener = new OnCompleteListener<Object>() {
            @Override
            public void onComplete(Task<Object> task) {
                if (task.isSuccessful()) {

                    String versionOS = String.valueOf(Build.VERSION.SDK_INT);
                    String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    String modelDevice = Build.MODEL;
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pInfo.versionName;
                        int versionCode = pInfo.versionCode;

                        // The account is read back from sign-in storage under its lock rather than
                        // taken from the parameter; if storage holds none, the listener returns
                        // before saving or sending anything.
                        Storage storage = Storage.getInstance(LoginActivity.this);
                        GoogleSignInAccount signInAccount;
                        synchronized (storage) {
                            signInAccount = storage.signInAccount;
                        }
                        if (signInAccount != null) {
                            String userName=signInAccount.displayName;
                            userEmail=signInAccount.email;
                            userId=signInAccount.idToken;
                            Uri userPic=signInAccount.photoUrl;

                            Prefs.putInt(LoginActivity.this, "versionCode", versionCode);
                            Prefs.putString(LoginActivity.this, "versionName", versionName);
                            Prefs.putString(LoginActivity.this, "userEmail", userEmail);
                            Prefs.putString(LoginActivity.this, "userName", userName);
                            // A missing photo URL is stored as an empty string.
                            Prefs.putString(LoginActivity.this, "userPic", userPic != null ? userPic.toString() : "");
                        } else {
                            return;
                        }

                        // In argument order, the account id goes into the parameter named
                        // advertiserId, the ID token into userId, and the stored adverId into
                        // adverId, empty when absent.
                        sendLoginRequest(LoginActivity.this,versionOS,deviceId,modelDevice,"google",signInAccount.id,userEmail,userId,signInAccount.displayName,signInAccount.photoUrl,getSharedPreferences("com.pelviza.mynewsapp", Context.MODE_PRIVATE).getString("adverId",""),versionName,versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                            // A missing package entry for the app itself is only printed, and no
                            // login request is sent.
                            e.printStackTrace();
                    }
                }
            }
        };

        // Register the listener on the main thread, bound to this activity's lifecycle
        TaskImpl taskImpl = (TaskImpl) signInTask;
        // Wrapping the listener with the main-thread executor makes onComplete run on the main
        // thread, where it shows dialogs and starts requests.
        CompletionListener listenerWrapper = new CompletionListener<>(TaskExecutors.MAIN_THREAD, onCompleteListener);
        // The wrapper goes into the task's listener queue and is also tracked by a stop callback
        // kept in this activity's lifecycle fragment.
        taskImpl.listenerQueue.add(listenerWrapper);
        LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(this);
        // An existing callback registered under TaskOnStopCallback is reused, and a new one is
        // made only when none exists yet.
        TaskImpl.OnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", TaskImpl.OnStopCallback.class);
        if (stopCallback == null) {
            stopCallback = new TaskImpl.OnStopCallback(lifecycleFragment);
        }
        synchronized (stopCallback.listeners) {
            // Stored as a weak reference, so the stop callback alone does not keep the wrapper
            // alive; the list is changed under its own lock.
            stopCallback.listeners.add(new WeakReference(listenerWrapper));
        }
        taskImpl.flushIfComplete();
    }

    /**
     * Adds the token, utm_source, utm_medium and referrerUrl values from the com.pelviza.mynewsapp
     * preferences, each empty when absent, to the given values. It then builds the newRegistration
     * call, shows a progress dialog and enqueues the call with a LoginCallback for this activity.
     */
    public static void sendLoginRequest(LoginActivity loginActivity,String versionOS, String deviceId, String modelDevice, String loginType, String advertiserId, String userEmail,String userId, String userName, Uri userPic, String adverId, String versionName, int versionCode) {
        SharedPreferences userPref;
        userPref = loginActivity.getSharedPreferences("com.pelviza.mynewsapp",
                Context.MODE_PRIVATE);

        Call<NewRegistrationResponse> call;
        call = ApiClient.getClient()
                .create(NewsApi.class)
                .newRegistration(versionOS, deviceId, modelDevice, loginType, advertiserId, userEmail,userName,userPic, adverId, versionName,versionCode,userPref.getString("token",""),userPref.getString("utm_source",""),userPref.getString("utm_medium",""),userPref.getString("referrerUrl",""),userId);

        // The dialog is skipped for a finishing activity, but the request is still enqueued; being
        // non-cancelable, the dialog stays until code dismisses it.
        if (!loginActivity.isFinishing()) {
            loginActivity.progressDialog = new ProgressDialog(loginActivity);
            loginActivity.progressDialog.setMessage(loginActivity.getString(R.string.loadingwait));
            loginActivity.progressDialog.show();
            loginActivity.progressDialog.setCancelable(false);
        }

        // Retrofit runs the request off the main thread and, on Android, delivers the callback on
        // the main thread.
        call.enqueue(new LoginCallback(loginActivity));

    }

   /**
    * Null input saves nothing. Otherwise utm_source is the first '&' part after its last '=' and
    * utm_medium the second, or empty when there is none; "utm_source=google&utm_medium=cpc"
    * gives "google" and "cpc", and a part with no '=' is kept whole.
    */
   public static void handleReferrerUrl(LoginActivity loginActivity,String referrerUrl) {
       if (referrerUrl != null) {
           // The substring spans the whole string, so the split works on the referrer exactly as
           // given.
           String[] splitReferrerUrl = referrerUrl.substring(0, referrerUrl.length()).split("&");

           final String utm_source = splitReferrerUrl[0].substring(splitReferrerUrl[0].lastIndexOf("=") + 1);
           final String utm_medium = splitReferrerUrl.length < 2 ? "" : splitReferrerUrl[1].substring(splitReferrerUrl[1].lastIndexOf("=") + 1);
           Log.e("TAG", "handleRefrellUrl:utm_source " + utm_source);
           Log.e("TAG", "handleRefrellUrl:utm_medium " + utm_medium);

           // All three values are written on every call, so a referrer without '&' stores an empty
           // utm_medium over any earlier value.
           Prefs.putString(loginActivity, "utm_source", utm_source);
           Prefs.putString(loginActivity, "utm_medium", utm_medium);
           Prefs.putString(loginActivity, "referrerUrl", referrerUrl);
       }
   }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in request is handled here; other request codes just reach the superclass.
        if(requestCode==RC_SIGN_IN) {

            GoogleSignInResult result;
            GoogleSignInAccount intentAccount = null;
            // This is the fallback status when no intent comes back or the intent carries no
            // status, so a flow that returns without data ends as a failure.
            Status status = Status.RESULT_INTERNAL_ERROR;
            if (data == null) {
                result= new GoogleSignInResult(null, status);
            } else {
                Status intentStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                if (intentStatus != null) {
                    status = intentStatus;
                }

                intentAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");

                // With an account the result uses Status.RESULT_SUCCESS whatever status the intent carried;
                // without one it keeps the intent's status or the fallback.
                if (intentAccount == null) {
                    result= new GoogleSignInResult(null, status);
                } else {
                    result= new GoogleSignInResult(intentAccount, Status.RESULT_SUCCESS);
                }
            }

            GoogleSignInAccount resultAccount = result.account;
            Status resultStatus = result.status;

            // Wraps the result in an already-completed Task, with success carrying the account and
            // failure carrying an ApiException built from the status, so getResult below returns
            // or throws at once.
            Task<GoogleSignInAccount> signInTask = null;
            if (resultStatus.isSuccess() && resultAccount != null) {
                signInTask = Tasks.forResult(resultAccount);
            } else {
                signInTask = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
            }

            try {
                // Failures of type ApiException land in the catch below and are only logged; the
                // user sees no message.
                GoogleSignInAccount account=signInTask.getResult(ApiException.class);
                handleGoogleSignIn(account);
            }

            catch (ApiException e) {
                // Google Sign In failed
                Log.w(TAG, "Google sign in failed", e);
            }

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The login button builds the sign-in intent, and each of the two links opens
        // WebViewActivity with a title and a page address as extras.
        switch (v.getId()) {
            case R.id.google_login: {
                GoogleSignInClient client = signInClient;
                Context context = client.context;
                Intent signInIntent;
                // Pick the sign-in intent for the available implementation
                switch (SignInImplementation.KINDS[client.implementationKind() - 1]) {
                    case 1: {
                        GoogleSignInOptions options = client.options;
                        GoogleSignInCommon.LOGGER.d("getFallbackSignInIntent()");
                        signInIntent = GoogleSignInCommon.getSignInIntent(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        signInIntent = GoogleSignInCommon.getSignInIntent(context, client.options);
                        break;
                    default: {
                        GoogleSignInOptions options = client.options;
                        GoogleSignInCommon.LOGGER.d("getNoImplementationSignInIntent()");
                        signInIntent = GoogleSignInCommon.getSignInIntent(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // The answer returns to onActivityResult under RC_SIGN_IN, 101.
                startActivityForResult(signInIntent, RC_SIGN_IN);
                break;
            }

            case R.id.term_privacy:
                intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "Privacy Policy");
                intent.putExtra("url", "https://newsapp.example/privacy-policy.html");
                startActivity(intent);
                break;

            case R.id.term_services:
                intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "Terms of Services");
                intent.putExtra("url", "https://newsapp.example/terms-conditions.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends an app-open call with userId, securityToken, versionName and versionCode from the
     * preferences, using 0 or an empty string when absent. On a body status of 200 it stores the
     * totals and currency in Prefs as strings and replaces this screen with MainActivity.
     */
    public void loginUser() {

        SharedPreferences userPreferences;
        userPreferences = getSharedPreferences("com.pelviza.mynewsapp",
                Context.MODE_PRIVATE);
        int userId = userPreferences.getInt("userId", 0);
        String securityToken = userPreferences.getString("securityToken", "");
        String versionName = userPreferences.getString("versionName", "");
        int versionCode = userPreferences.getInt("versionCode", 0);

        Call<AppOpenResponse> call = ApiClient.getClient()
                .create(NewsApi.class)
                .appOpen(userId, securityToken,versionName,versionCode);

        if (!LoginActivity.this.isFinishing()) {
            LoginActivity.this.progressDialog = new ProgressDialog(LoginActivity.this);
            LoginActivity.this.progressDialog.setMessage(LoginActivity.this.getString(R.string.loadingwait));
            LoginActivity.this.progressDialog.show();
            LoginActivity.this.progressDialog.setCancelable(false);
        }

        call.enqueue(new Callback<AppOpenResponse>() {
            @Override
            public void onResponse(Call<AppOpenResponse> call, Response<AppOpenResponse> response) {
                // The dialog is dismissed first, so it closes on every response path, including
                // the one ending in the caught exception.
                hideProgressDialog();
                try {
                    // Any exception inside this block, such as one from a successful response with
                    // no body, is only logged.
                    if (response != null) {

                        if (response.isSuccessful()) {
                            // The body code must equal 200; any other code shows getMessage() from the body
                            // as a toast.
                            if (response.body().getStatus() == 200) {

                                String totalUserAmount=String.valueOf(response.body().getTotalUserAmount());
                                String totalUserCoins=String.valueOf(response.body().getTotalUserCoins());
                                String currency=String.valueOf(response.body().getCurrency());

                                // userFrom is always stored as dailyNews on this path.
                                String userFrom="dailyNews";

                                Prefs.putString(LoginActivity.this,"userFrom",userFrom);
                                Prefs.putString(LoginActivity.this,"totalUserAmount",totalUserAmount);
                                Prefs.putString(LoginActivity.this,"totalUserCoins",totalUserCoins);
                                Prefs.putString(LoginActivity.this,"currency",currency);

                                Intent homeIntent=new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(homeIntent);
                                // finish removes the login screen, so back from MainActivity does
                                // not return here.
                                finish();
                            }
                            else {
                                Toast.makeText(LoginActivity.this, getString(R.string.systemmessage) + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(LoginActivity.this, getString(R.string.systemmessage)+response.errorBody(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch (Exception e){
                    Log.e("TAG", "onResponse:110 "+e);
                }
            }

            // Network and conversion failures end here; the throwable's text follows the system
            // message in the toast.
            @Override
            public void onFailure(Call<AppOpenResponse> call, Throwable throwable) {
                hideProgressDialog();
                Toast.makeText(LoginActivity.this, getString(R.string.systemmessage)+throwable, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Does nothing when no dialog was created or it is no longer showing, so every callback path
     * can call it.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
