package widgets;

import android.app.Activity;
import android.view.View;


import app.widget.ProgressViewBase;

/** Binds the main widget of a trip screen (the panel over the map), found by id. */
public class ScreenWidget extends ProgressViewBase<View> {
    public ScreenWidget(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
