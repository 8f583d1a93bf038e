package selection;

import app.booking.filter.OrderStream;
import app.time.TimeProvider;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * What the pickup time choice is made for: the order and its filtered tariffs (null when none).
 * It is also the clock the preorder time is picked against: the device's, as the order's start
 * carries no time zone of its own.
 */
public final class StopChoice implements TimeProvider {
    public final OrderStream order;
    public final List tariffs;

    public StopChoice(OrderStream order, List tariffs) {
        this.order = order;
        this.tariffs = tariffs;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    /** Bounds are counted from the moment the choice is made. */
    @Override
    public long referenceTime() {
        return now();
    }

    /** The start has no time zone of its own here. */
    @Override
    public Long getLocalTimeOrNull() {
        return null;
    }

    /** The current time of day, in the device's short time format. */
    @Override
    public String getLocalTimeHint() {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(now()));
    }
}
