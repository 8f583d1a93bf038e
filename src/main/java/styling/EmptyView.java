package styling;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds the view a list shows when it has no items, found by id, and shows or hides it. */
public class EmptyView extends ProgressViewBase<View> {
    public EmptyView(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
