package handlers;

import app.order.OrderEvent;
import app.order.OrderPresenter;
import app.util.LoadResult;

import events.OrderEventType;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;
import java.util.Set;

import pricing.PriceOption;

/**
 * What the order confirmation screen does with the values of its streams, chosen by kind: 0 the
 * pickup changed, 1 a place was picked, 3 the map moved, 4 a new confirm state, 5 the driver
 * search's state, 6 the created order, 7 and 8 the order's deferred value, 9 and 10 the order's
 * validity keys, 11 the route points changed, 12 a price option was chosen, 13 and 14 booking failed.
 */
public final class PresenterCallback implements Consumer<Object> {
    public final OrderPresenter presenter;
    public final int kind;

    public PresenterCallback(OrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        OrderPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                // A stop event of the pickup (index 0): the route starts again from it.
                if (value instanceof LoadResult && Integer.valueOf(0).equals(((LoadResult) value).first)) {
                    presenter.listener.onWaypointsChanged();
                }
                return;
            case 1:
                presenter.onEvent(new OrderEvent(OrderEventType.PLACE_PICKED, value));
                return;
            case 3:
                // The map moved: the drivers near the new area are searched again before booking.
                presenter.needsReset = true;
                return;
            case 4: {
                ConfirmStateSupplier.ConfirmState state = (ConfirmStateSupplier.ConfirmState) value;
                presenter.dropoffReady = !state.loading;
                presenter.paymentReady = state.ready && state.enabled;
                presenter.updateConfirmAllowed();
                return;
            }
            case 5:
                // A vehicle is ready once the driver search has a value.
                presenter.vehicleReady = value instanceof Optional ? ((Optional) value).isPresent() : value != null;
                // The order the search opened (which confirming creates) goes by the draft it was searched with.
                if (value instanceof LoadResult result && result.first instanceof app.model.Card order) {
                    app.placeevents.PlaceEvents.get().trip(order).takeDraft((app.messages.Itinerary) result.second);
                }
                presenter.updateConfirmAllowed();
                return;
            case 6:
                presenter.setPending(false, "createOrder");
                presenter.bindTripInfo(value);
                return;
            case 7:
                presenter.readySubject.onNext(Boolean.valueOf(value != null));
                return;
            case 8:
            case 10:
                presenter.updateConfirmAllowed();
                return;
            case 9:
                // The keys of the order's checks that passed, such as STATE_PICKUP_WAYPOINT_OK.
                presenter.waypointStates = value instanceof Set ? (Set) value : presenter.state.orderSource.keys;
                return;
            case 11:
                // New route points: the route is loading until it has been worked out again.
                presenter.loadingSubject.onNext(Boolean.TRUE);
                return;
            case 12:
                if (value instanceof PriceOption) {
                    presenter.selectedOption = (PriceOption) value;
                }
                // The bonus page's result: the bonus set for the driver, which the order's confirmation carries.
                if (value instanceof model.Money) {
                    presenter.state.driverBonus = (model.Money) value;
                }
                presenter.confirmBooking();
                return;
            case 13:
                presenter.setPending(false, "confirmBooking");
                return;
            case 14:
                presenter.setPending(false, "confirmBooking");
                presenter.logger.error((Throwable) value);
                return;
            default:
                throw new IllegalStateException("PresenterCallback kind " + kind + " is not defined");
        }
    }
}
