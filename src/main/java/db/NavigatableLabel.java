package db;

import android.view.View;
import android.widget.TextView;

/** A text view of a list row, set and shown or hidden by its binder. */
public class NavigatableLabel {
    public final TextView textView;

    public NavigatableLabel(TextView textView) {
        this.textView = textView;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setVisible(boolean visible) {
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
