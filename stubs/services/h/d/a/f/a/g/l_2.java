// Stand-in for the YouTube player API's unchecked remote failure (the YouTube player service can't
// run here): wraps a RemoteException.
package h.d.a.f.a.g;

import android.os.RemoteException;

public class l_2 extends RuntimeException {
    public l_2(RemoteException cause) {
        super(cause);
    }
}
