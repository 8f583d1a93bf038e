// Stand-in for the card scanner's camera view (Stripe camera-core is not on the class path); its logger
// is tagged with the view's class name.
package camera;

import android.content.Context;
import android.widget.FrameLayout;

public class CameraScanView extends FrameLayout {
    public CameraScanView(Context context) {
        super(context);
    }
}
