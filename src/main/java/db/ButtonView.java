package db;

import android.app.Activity;
import android.widget.Button;

import app.widget.ProgressViewBase;

/** Binds a button of a screen, found by id. */
public class ButtonView extends ProgressViewBase<Button> {
    public ButtonView(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
