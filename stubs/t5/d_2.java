// Stand-in for Firebase In-App Messaging Display's FirebaseInAppMessagingDisplay component (the display library
// is not on the class path): it keeps the message to show and its callbacks, and shows the message's texts as plain
// views on the activity (the library's layouts are not here).
package t5;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.inappmessaging.model.Text;

import F5.h_2;
import r5.s_2;

/** The display component: w the message waiting to be shown, X its callbacks. */
public class d_2 {
    public h_2 w;
    public s_2 X;

    /** Shows the waiting message's title and body on the activity. */
    public void d(Activity activity) {
        if (w != null) {
            Log.i("FIAM.Display", "In-app message shown on " + activity.getClass().getSimpleName()
                    + " for message type " + w.a);
            Text[] texts = w instanceof F5.c_2 ? new Text[] {((F5.c_2) w).d, ((F5.c_2) w).e}
                    : w instanceof F5.i ? new Text[] {((F5.i) w).d, ((F5.i) w).e}
                    : w instanceof F5.e_2 ? new Text[] {((F5.e_2) w).d, ((F5.e_2) w).e} : new Text[0];
            LinearLayout message = new LinearLayout(activity);
            message.setOrientation(LinearLayout.VERTICAL);
            for (Text text : texts) {
                if (text != null && text.a != null) {
                    TextView view = new TextView(activity);
                    view.setText(text.a);
                    message.addView(view);
                }
            }
            activity.addContentView(message, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            w = null;
            X = null;
        }
    }
}
