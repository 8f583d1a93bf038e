package app.passenger.ui;

import android.widget.TextView;

/** The amount text of a transaction row; a disabled amount shows greyed out. */
public final class AmountView {
    public final TextView view;

    public AmountView(TextView view) {
        this.view = view;
    }

    public void setText(String text) {
        view.setText(text);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
