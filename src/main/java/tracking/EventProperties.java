package tracking;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

/**
 * Fills in the one parameter of a trip SOS analytics event, chosen by kind: 1 the state the SOS
 * flow reached (such as "finished"), 12 how the SOS call was placed (an analytics.SendMode).
 */
public final class EventProperties implements Consumer<AnalyticsEvent> {
    public final Object value;
    public final int kind;

    public EventProperties(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        switch (kind) {
            case 1:
                event.put("state", String.valueOf(value));
                break;
            case 12:
                event.put("send_mode", String.valueOf(value));
                break;
            default:
                throw new IllegalArgumentException("EventProperties: unknown kind " + kind);
        }
    }
}
