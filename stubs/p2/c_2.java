// Stand-in for the Facebook SDK (the SDK is not available here): its in-app purchase logger.
package p2;

import android.content.Context;

import java.util.ArrayList;

/** The billing service (g, null without one) and a() to log purchases; nothing is sent without the SDK. */
public final class c_2 {
    public static volatile Object g;

    private c_2() {
    }

    public static void a(Context context, ArrayList<?> purchases, boolean subscriptions) {
    }
}
