// Stand-in for Play services' API exception (Play services can't run here); only what
// LoginActivity uses.
package h.d.a.d.e.l;

import com.google.android.gms.common.api.Status;

/** A failed API call, carrying its status. */
public class b extends Exception {
    private static final long serialVersionUID = 1L;

    public final Status status;

    public b(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
