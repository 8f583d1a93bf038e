package widgets;

import android.view.View;
import android.widget.TextView;

/** A text of a list row that can be hidden. */
public final class RowText {
    public final TextView view;

    public RowText(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
