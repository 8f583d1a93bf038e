// Stand-in for Play services' proxy of a remote measurement service (the SDK part is not served).
package remote;

import android.os.IBinder;
import binder.BaseProxy;

/** The proxy of one remote service. */
public class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
