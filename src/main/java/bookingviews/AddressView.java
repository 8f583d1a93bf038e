/*
 * A ride row that adds an address label to the title, badge and subtitle that every ride row has,
 * and serves as a booking status item.
 */
package bookingviews;

import db.Label;
import db.NavigatableLabel;

import ridebooking.RideBookingStatusItem;

/** A ride row with an address. */
public class AddressView extends RideBookingItemView implements RideBookingStatusItem {
    public final NavigatableLabel addressLabel;

    public AddressView(Label titleLabel, NavigatableLabel badge, NavigatableLabel subtitleLabel, NavigatableLabel addressLabel) {
        super(titleLabel, badge, subtitleLabel);
        this.addressLabel = addressLabel;
    }
}
