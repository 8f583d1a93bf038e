package selection;

import app.booking.filter.OrderStream;
import app.time.LocalTimeProvider;

import java.util.List;
import java.util.TimeZone;

/**
 * What the pickup time choice is made for: the order and its filtered tariffs (null when none).
 * It is also the clock the preorder time is picked against: the device's, in the pickup's time zone
 * (its region's offset, as the pickup search found it; the device's while none is known).
 */
public final class StopChoice extends LocalTimeProvider {
    public final OrderStream order;
    public final List tariffs;

    public StopChoice(OrderStream order, List tariffs) {
        super(zoneOf(order));
        this.order = order;
        this.tariffs = tariffs;
    }

    /** The pickup's time zone: the offset (e.g. +01:00) of the region the order's pickup search found. */
    static TimeZone zoneOf(OrderStream order) {
        Object found = order == null ? null : order.searchStream.valueStream.getValue();
        Object region = found instanceof app.util.LoadResult ? ((app.util.LoadResult) found).first : null;
        String offset = region instanceof app.pickup.TripInfo ? ((app.pickup.TripInfo) region).offset : null;
        return offset == null ? TimeZone.getDefault() : TimeZone.getTimeZone("GMT" + offset);
    }
}
