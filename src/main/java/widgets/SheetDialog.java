package widgets;

import android.app.Activity;
import android.view.View;

/** A sheet laid out in a screen (found by its root view id) that is shown or hidden in place. */
public class SheetDialog {
    public final View rootView;

    public SheetDialog(Activity activity, int rootViewId) {
        this.rootView = activity.findViewById(rootViewId);
    }

    /** Shows the sheet (VISIBLE) or takes it out of the layout (GONE). */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
