/*
 * A ride row that adds a TimelineView of its details to the shared title, badge and subtitle, and
 * serves as the booking title item.
 */
package bookingviews;

import db.Label;
import db.NavigatableLabel;

import ridebooking.RideBookingTitleItem;

import timeline.TimelineView;

/** A ride row with a timeline of its details. */
public class RideBookingTitleView extends RideBookingItemView implements RideBookingTitleItem {
    public final TimelineView timeline;

    public RideBookingTitleView(Label titleLabel, NavigatableLabel badge, NavigatableLabel subtitleLabel, TimelineView timeline) {
        super(titleLabel, badge, subtitleLabel);
        this.timeline = timeline;
    }
}
