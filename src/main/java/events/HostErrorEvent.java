package events;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

/**
 * Writes the parameters of a server-host analytics event; the kind says which event. Kind 2
 * ("DEV_Server_Host_NoConnection") records the host that could not be reached; kind 6
 * ("Trip_AppReviewRequest") records the source of the request; other kinds add nothing.
 */
public final class HostErrorEvent implements Consumer<AnalyticsEvent> {
    public final Object target;
    public final int kind;

    public HostErrorEvent(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        if (kind == 2) {
            event.put("host", target);
        } else if (kind == 6) {
            // "Trip_AppReviewRequest": the source that asked for the review.
            event.put("source", target);
        }
    }
}
