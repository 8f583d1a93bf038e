package db;

import android.app.Activity;
import android.view.View;

import app.widget.ProgressViewBase;

/** Binds the payment card row of a screen (the card a trip or tip is paid with), found by id. */
public class PaymentCard extends ProgressViewBase<View> {
    public PaymentCard(Activity activity, int viewId) {
        super(activity, viewId);
    }
}
