package bookingviews;

import android.widget.TextView;

import db.NavigatableLabel;

/** The price text of a ride row. */
public class PriceView extends NavigatableLabel {
    public PriceView(TextView textView) {
        super(textView);
    }
}
