// Stand-in for the Google Sign-In client's implementation-kind table (Play services can't run
// here); only what LoginActivity uses.
package h.d.a.d.b.a.e;

public final class h_2 {
    /**
     * Indexed by the client's kind minus one (see a.c()): 1 for the fallback sign-in, 2 for the
     * sign-in service, 3 for no implementation.
     */
    public static final int[] a_4 = {1, 2, 3};

    private h_2() {
    }
}
