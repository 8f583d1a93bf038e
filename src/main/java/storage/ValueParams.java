package storage;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

/** Fills in one parameter of an analytics event; kind 13: the service class chosen. */
public final class ValueParams implements Consumer<AnalyticsEvent> {
    public final Object value;
    public final int kind;

    public ValueParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        if (kind == 13) {
            event.put("service_class", value);
            return;
        }
        throw new IllegalArgumentException("ValueParams: unknown kind " + kind);
    }
}
