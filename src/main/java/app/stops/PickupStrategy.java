/*
 * Runs the stops screen for the pickup field: that field shows active, and a pick finishes the
 * screen only while the pickup field is the one edited.
 */
package app.stops;

import app.booking.filter.OrderStream;

import errors.ErrorHandler;

import model.StopKind;

/** Edits the order's pickup, the route's first stop. */
public final class PickupStrategy extends StopController {
    public PickupStrategy(StopProvider provider, OrderStream orderStream, ErrorHandler errorHandler) {
        super(provider, orderStream, errorHandler);
    }

    @Override
    public StopKind kind() {
        // With this kind, a pick made while the destination field was edited goes to stop max(1,
        // count - 1), so stop 2 when the route holds three stops.
        return StopKind.PICKUP;
    }

    @Override
    protected int ownStopIndex() {
        return 0;
    }
}
