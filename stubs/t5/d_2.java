// Stand-in for Firebase In-App Messaging Display's FirebaseInAppMessagingDisplay component (the display library
// is not on the class path): it keeps the message to show and its callbacks, and has no layouts to show it with.
package t5;

import android.app.Activity;
import android.util.Log;

import F5.h_2;
import r5.s_2;

/** The display component: w the message waiting to be shown, X its callbacks. */
public class d_2 {
    public h_2 w;
    public s_2 X;

    /** Shows the waiting message on the activity; without the display library it is logged and dropped. */
    public void d(Activity activity) {
        if (w != null) {
            Log.i("FIAM.Display", "No in-app message display on " + activity.getClass().getSimpleName()
                    + " for message type " + w.a);
            w = null;
            X = null;
        }
    }
}
