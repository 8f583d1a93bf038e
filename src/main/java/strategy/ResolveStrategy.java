package strategy;

import app.booking.filter.OrderStream;
import app.stops.StopController;
import app.stops.StopProvider;

import errors.ErrorHandler;

import model.StopKind;

/** Edits the order's destination, the route's last stop (second when there is only a pickup). */
public final class ResolveStrategy extends StopController {
    public ResolveStrategy(StopProvider provider, OrderStream orderStream, ErrorHandler errorHandler) {
        super(provider, orderStream, errorHandler);
    }

    @Override
    public StopKind kind() {
        return StopKind.DESTINATION;
    }

    @Override
    protected int ownStopIndex() {
        return Math.max(1, provider.stopCount() - 1);
    }
}
