package db;

import android.app.Activity;
import android.view.View;


import app.widget.ProgressViewBase;

/** Binds the form part of the sign-in screen, found by id. */
public class Form extends ProgressViewBase<View> {
    public Form(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
