package widget;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds a screen's list of setting rows (trip options, bonuses), found by id. */
public class SettingsState extends ProgressViewBase<View> {
    public SettingsState(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
