package callbacks;

import app.location.events.LocationServicesRequest;
import app.payment.CheckoutViewModel;
import app.payment.LocationWaypointPresenter;
import app.payment.WaypointPresenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps whether location services are on to what a screen still has to ask for. With them on, the
 * waiting action runs now and the screen's pending slot is cleared (kind 12 checkout, 13 location
 * waypoint, 14 waypoint); with them off, a request for the view to have them turned on, and the
 * action waits for the result.
 */
public final class ActionMapper implements Function<Boolean, Maybe<LocationServicesRequest>> {
    public final int kind;
    public final Object screen;
    public final Runnable action;

    public ActionMapper(int kind, Object screen, Runnable action) {
        this.kind = kind;
        this.screen = screen;
        this.action = action;
    }

    @Override
    public Maybe<LocationServicesRequest> apply(Boolean enabled) {
        if (!enabled) {
            return Maybe.just(new LocationServicesRequest());
        }
        action.run();
        switch (kind) {
            case 12:
                ((CheckoutViewModel) screen).pendingAction = null;
                break;
            case 13:
                ((LocationWaypointPresenter) screen).pendingAction = null;
                break;
            case 14:
                ((WaypointPresenter) screen).onDone = null;
                break;
            default:
                break;
        }
        return Maybe.empty();
    }
}
