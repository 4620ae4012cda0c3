// Stand-in for Play services' API exception (Play services can't run here); only what
// LoginActivity uses.
package com.google.android.gms.common.api;

/** A failed API call; its message carries the status code and message. */
public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    public ApiException(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
    }
}
