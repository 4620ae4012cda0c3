// Stand-in for the YouTube player API's unchecked remote failure (the YouTube player service can't
// run here): wraps a RemoteException.
package com.google.android.youtube.player.internal;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
