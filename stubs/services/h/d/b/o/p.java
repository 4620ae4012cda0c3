// Stand-in for the Firebase Auth user (Firebase can't run here); only what LoginActivity and the
// FirebaseAuth stand-in use.
package h.d.b.o;

/** The user signed in with a Google id token. */
public final class p {
    public final String idToken;

    public p(String idToken) {
        this.idToken = idToken;
    }
}
