/*
 * A ride row that adds a PriceView, the row's price text, to the shared title, badge and subtitle,
 * and serves as a booking price item.
 */
package bookingviews;

import db.Label;
import db.NavigatableLabel;

import ridebooking.RideBookingPriceItem;

/** A ride row with a price. */
public class PriceEditView extends RideBookingItemView implements RideBookingPriceItem {
    public final PriceView priceView;

    public PriceEditView(Label titleLabel, NavigatableLabel badge, NavigatableLabel subtitleLabel, PriceView priceView) {
        super(titleLabel, badge, subtitleLabel);
        this.priceView = priceView;
    }
}
