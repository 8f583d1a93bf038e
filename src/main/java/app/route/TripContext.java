package app.route;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Error fallbacks chosen by kind. Kind 26: a route item's address lookup failed; the error is
 * logged on the item and the lookup counts as finding nothing (Optional.empty()).
 */
public final class TripContext implements Function {
    public final Object target;
    public final int kind;

    public TripContext(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        RouteItem item = (RouteItem) target;
        item.logger.logError("Unable to resolve route point address", (Throwable) error);
        return Optional.empty();
    }
}
