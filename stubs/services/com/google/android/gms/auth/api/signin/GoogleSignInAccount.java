// Stand-in for the Google Sign-In account (Play services can't run here); only what LoginActivity
// uses, plus a public constructor for whoever plays the sign-in service and the Parcelable parts
// it needs to travel in an Intent.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A signed-in Google account. */
public final class GoogleSignInAccount implements Parcelable {
    /** Account id. */
    public final String id;
    /** Id token. */
    public final String idToken;
    /** E-mail. */
    public final String email;
    /** Display name. */
    public final String displayName;
    /** Photo. */
    public final Uri photoUrl;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(idToken);
        dest.writeString(email);
        dest.writeString(displayName);
        Uri.writeToParcel(dest, photoUrl);
    }

    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR =
            new Parcelable.Creator<GoogleSignInAccount>() {
                @Override
                public GoogleSignInAccount createFromParcel(Parcel in) {
                    String id = in.readString();
                    String idToken = in.readString();
                    String email = in.readString();
                    String displayName = in.readString();
                    Uri photoUrl = Uri.CREATOR.createFromParcel(in);
                    return new GoogleSignInAccount(id, idToken, email, displayName, photoUrl);
                }

                @Override
                public GoogleSignInAccount[] newArray(int size) {
                    return new GoogleSignInAccount[size];
                }
            };
}
