package widgets;

import android.app.Activity;
import android.view.View;

/** A view of a screen or of a list row, found by its id, that a screen shows a value in. */
public class FlocashSheet {
    public final View view;

    public FlocashSheet(Activity activity, int viewId) {
        this.view = activity.findViewById(viewId);
    }

    /** The view with viewId under root; flags are kept for the binder that styles it. */
    public FlocashSheet(View root, int viewId, int flags) {
        this.view = root.findViewById(viewId);
    }
}
