// Stand-in for a Play services remote service proxy (its SDK is not on the class path): the binder and
// its interface descriptor.
package h3;

import android.os.IBinder;

public class a_2 {
    public final IBinder b;
    public final String c;

    public a_2(IBinder binder, String descriptor) {
        this.b = binder;
        this.c = descriptor;
    }
}
