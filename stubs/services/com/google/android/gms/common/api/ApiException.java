// Stand-in for Play services' API exception (Play services can't run here); only what
// LoginActivity uses.
package com.google.android.gms.common.api;

/** A failed API call, carrying its status. */
public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    public final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
