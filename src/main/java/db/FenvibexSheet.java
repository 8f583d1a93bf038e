package db;

import android.app.Activity;
import android.widget.TextView;

import app.widget.ProgressViewBase;

/** Binds a text view of a screen, found by id, and sets its text. */
public class FenvibexSheet extends ProgressViewBase<TextView> {
    public FenvibexSheet(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public FenvibexSheet(TextView view) {
        super(view);
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }
}
