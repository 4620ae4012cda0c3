// Stand-in for the Google Sign-In client's implementation-kind table (Play services can't run
// here); only what LoginActivity uses.
package com.google.android.gms.auth.api.signin;

public final class SignInImplementation {
    /**
     * Indexed by the client's kind minus one (see GoogleSignInClient.implementationKind()): 1 for the fallback sign-in, 2 for the
     * sign-in service, 3 for no implementation.
     */
    public static final int[] KINDS = {1, 2, 3};

    private SignInImplementation() {
    }
}
