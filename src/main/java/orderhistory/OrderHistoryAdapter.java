package orderhistory;

import app.messages.OrderStatus;
import binders.ResourceBinder;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;

/** Binds the order history list; row actions open the order's link. */
public class OrderHistoryAdapter extends ResourceBinder {
    public final TimeConverter timeConverter = new TimeConverter();
    /** Formats the rows' addresses (an app.booking.AddressFormatter). */
    public final Object addressFormatter;
    private final Map<OrderStatus, String> statusTexts;
    public final Consumer<String> linkClicks;

    public OrderHistoryAdapter(Formatters formatters, Object addressFormatter, Map<OrderStatus, String> statusTexts,
            Consumer<String> linkClicks) {
        super(formatters);
        this.addressFormatter = addressFormatter;
        this.statusTexts = statusTexts;
        this.linkClicks = linkClicks;
    }

    /** The text of each status. */
    public Map<OrderStatus, String> statusResources() {
        return statusTexts;
    }

    /** Turns UTC times into the device's local time. */
    public static final class TimeConverter {
        public long toLocal(long utcMillis) {
            return utcMillis + TimeZone.getDefault().getOffset(utcMillis);
        }
    }
}
