package loading;

import app.booking.filter.OrderStream;
import app.stops.StopController;
import app.stops.StopProvider;

import errors.ErrorHandler;

import model.StopKind;

/** Edits an additional stop of the order: the one after the given number of stops. */
public final class TimedStrategy extends StopController {
    public final int stopNumber;

    public TimedStrategy(StopProvider provider, OrderStream orderStream, int stopNumber, ErrorHandler errorHandler) {
        super(provider, orderStream, errorHandler);
        this.stopNumber = stopNumber;
    }

    @Override
    public StopKind kind() {
        return StopKind.DESTINATION;
    }

    @Override
    protected int ownStopIndex() {
        return stopNumber;
    }
}
