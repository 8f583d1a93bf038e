package app.passenger.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.widget.ProgressViewBase;

/** Binds the trip screen's trip section, found by id: the waiting-for-driver line and the booking number. */
public class TripSection extends ProgressViewBase<View> {
    public final TextView waitingForDriverAssignment;
    public final TextView bookingNumber;

    public TripSection(Activity activity, int viewId, int waitingId, int bookingNumberId) {
        super(activity, viewId);
        this.waitingForDriverAssignment = activity.findViewById(waitingId);
        this.bookingNumber = activity.findViewById(bookingNumberId);
    }
}
