package status;

import java.util.EnumMap;
import java.util.Map;

import app.messages.OrderStatus;

/** Shows an order's status: the texts to show for each status. */
public final class OrderStatusViewModel {
    public final Map<OrderStatus, String> statusTexts = new EnumMap<>(OrderStatus.class);

    /** The status texts by status, as the status is formatted with them. */
    public Map<OrderStatus, String> formatOptions() {
        return statusTexts;
    }
}
