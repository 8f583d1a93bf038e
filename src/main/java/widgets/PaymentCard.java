package widgets;

import android.widget.TextView;

/** A text of a list row: a title, a subtitle or an amount. */
public final class PaymentCard {
    public final TextView view;

    public PaymentCard(TextView view) {
        this.view = view;
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    /** Shows a formatted value. */
    public void setValue(String value) {
        view.setText(value);
    }
}
