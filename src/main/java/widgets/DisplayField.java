package widgets;

import android.view.View;
import android.widget.TextView;

/** A row's main text, hidden while it has nothing to show. */
public final class DisplayField {
    public final TextView view;

    public DisplayField(TextView view) {
        this.view = view;
    }

    public void show(CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
