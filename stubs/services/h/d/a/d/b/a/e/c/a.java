// Stand-in for a Google Sign-In options extension (Play services can't run here); only what the
// GoogleSignInOptions stand-in uses.
package h.d.a.d.b.a.e.c;

/** An extension to the sign-in options, identified by its type. */
public final class a {
    /** Extension type. */
    public final int b;

    public a(int type) {
        this.b = type;
    }
}
