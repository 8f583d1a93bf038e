// Stand-in for the Facebook SDK (the SDK is not available here): the device's attribution identifiers.
package ne;

import android.content.Context;

/** Attribution identifiers; b is true when ad tracking is limited. */
public final class b_2 {
    public boolean b;

    /** The identifiers of the device; none can be read without the SDK. */
    public static b_2 t(Context context) {
        return null;
    }
}
