package statustext;

import app.messages.OrderStatus;
import java.util.Map;

/** Describes order statuses with the texts given. */
public final class StatusTexts {
    private StatusTexts() {
    }

    /** The text for status, or null when there is none. */
    public static String describe(OrderStatus status, Map<OrderStatus, String> texts) {
        return texts.get(status);
    }
}
