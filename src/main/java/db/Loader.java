package db;

import android.app.Activity;
import android.view.View;


import app.widget.ProgressViewBase;

/** Binds the loading indicator of a screen, found by id. */
public class Loader extends ProgressViewBase<View> {
    public Loader(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
