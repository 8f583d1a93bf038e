package bookingviews;

import db.Label;
import db.NavigatableLabel;

import ridebooking.RideBookingView;

/** The parts every ride row has: title, highlight badge and subtitle. */
public abstract class RideBookingItemView implements RideBookingView {
    public final Label titleLabel;
    public final NavigatableLabel badge;
    public final NavigatableLabel subtitleLabel;

    protected RideBookingItemView(Label titleLabel, NavigatableLabel badge, NavigatableLabel subtitleLabel) {
        this.titleLabel = titleLabel;
        this.badge = badge;
        this.subtitleLabel = subtitleLabel;
    }
}
