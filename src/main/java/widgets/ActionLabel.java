package widgets;

import android.view.View;
import android.widget.TextView;

/** The action button of a list row: its label and whether it shows. */
public final class ActionLabel {
    public final TextView view;

    public ActionLabel(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
