package parsing;

import java.util.Map;

import app.messages.OrderStatus;

/** Turns an order status into the text shown for it. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The text options gives for status; without one, the status code as a number. */
    public static String parse(OrderStatus status, Map<OrderStatus, String> options) {
        String text = options == null ? null : options.get(status);
        if (text != null) {
            return text;
        }
        return status == null ? "" : String.valueOf(status.code);
    }
}
