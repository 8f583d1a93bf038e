package selection;

import app.booking.filter.OrderStream;

import java.util.List;

/** What the pickup time choice is made for: the order and its filtered tariffs (null when none). */
public final class StopChoice {
    public final OrderStream order;
    public final List tariffs;

    public StopChoice(OrderStream order, List tariffs) {
        this.order = order;
        this.tariffs = tariffs;
    }
}
