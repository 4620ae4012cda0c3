// Stand-in for Play services' status-to-exception helper (Play services can't run here); only what
// LoginActivity uses.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
    private ApiExceptionUtil() {
    }

    /** The API exception for the status. */
    public static ApiException fromStatus(Status status) {
        return new ApiException(status);
    }
}
