package app.stops;

import app.booking.filter.OrderStream;

import errors.ErrorHandler;

import model.StopKind;

/**
 * Searches the order's destination: a pick goes after the stops the route holds, or to the given
 * index when one is set.
 */
public final class SearchStrategy extends StopController {
    /** The stop index to write to (an Integer), or null for after the last stop. */
    public final Object targetIndex;

    public SearchStrategy(StopProvider provider, OrderStream orderStream, Object targetIndex, ErrorHandler errorHandler) {
        super(provider, orderStream, errorHandler);
        this.targetIndex = targetIndex;
    }

    @Override
    public StopKind kind() {
        return StopKind.DESTINATION;
    }

    @Override
    protected int ownStopIndex() {
        return targetIndex instanceof Integer ? (Integer) targetIndex : Math.max(1, provider.stopCount());
    }
}
