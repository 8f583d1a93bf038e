package app.params;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

/** Parameters of an analytics event, chosen by kind. Kind 2: a cancellation's reason and the text typed for it. */
public final class EventParams implements Consumer<AnalyticsEvent> {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventParams(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        switch (kind) {
            case 2:
                event.put("reason", String.valueOf(first));
                if (second != null) {
                    event.put("comment", second);
                }
                return;
            default:
                throw new IllegalArgumentException("EventParams: unknown kind " + kind);
        }
    }
}
