package analytics;

import java.util.function.Consumer;

/**
 * Fills in the one parameter of an analytics event, chosen by kind: 0 the menu item clicked, 1 the
 * number of points already on the route, 2 the number of route points confirmed, 14 the payment
 * method chosen.
 */
public final class EventParams implements Consumer<AnalyticsEvent> {
    public final Object value;
    public final int kind;

    public EventParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        switch (kind) {
            case 0:
                event.put("item", value);
                break;
            case 1:
            case 2:
                event.putNumber("points_count", ((Number) value).doubleValue());
                break;
            case 14:
                event.put("payment_method", String.valueOf(value));
                break;
            default:
                throw new IllegalArgumentException("EventParams: unknown kind " + kind);
        }
    }

    @Override
    public String toString() {
        AnalyticsEvent event = new AnalyticsEvent("");
        accept(event);
        return event.params.isEmpty() ? event.numericParams.toString() : event.params.toString();
    }
}
