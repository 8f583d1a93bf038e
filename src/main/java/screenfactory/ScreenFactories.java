package screenfactory;

import factory.Dependencies;

import java.util.function.Supplier;

import orderscreens.OrderChildScreen;

import transition.TransitionType;

/**
 * Builds the order summary's sheet screens by kind: 8 picks the pickup time on the pick-up time page (args: the
 * pickup.PickupSlots), 14 the pickup details, the note to the driver and the pickup's comment (args:
 * the notes.OrderNote, whose order the page, FadeSupplier 0, keeps them in), 30 edits one route point on the stops
 * page (args: an android.util.Pair of the orderflow.OrderState and the navigation.WaypointRequest).
 */
public final class ScreenFactories implements Supplier {
    public final int kind;
    public final Dependencies owner;
    public final Object args;

    public ScreenFactories(int kind, Dependencies owner, Object args) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final Object get() {
        if (kind == 14) {
            return new factory.FadeSupplier(owner, ((notes.OrderNote) args).order, 0).get();
        }
        if (kind == 8) {
            // The pick-up time page, as the confirm page opens it (DeferredCreator 5), on the order's clock in the pickup's zone, whose
            // times are the slots; the time confirmed goes back as its result (ResultMappers 11).
            return new app.signup.DeferredCreator(owner, new selection.StopChoice(((pickup.PickupSlots) args).state.order, null),
                    (java.util.function.Consumer) time -> { }, 5).get();
        }
        if (kind == 30) {
            // The stops page over the order's route for the point the request names: the pickup (its kind 3), the dropoff (1),
            // or a stop at its index (2; one past the last adds it there); a pick writes it to that point of the route.
            navigation.WaypointRequest request = (navigation.WaypointRequest) ((android.util.Pair) args).second;
            app.stops.StopsPresenter screen = new app.stops.StopsPresenter(owner.services, ((orderflow.OrderState) ((android.util.Pair) args).first).order,
                    request.kind == 3 ? new search.StopArgs(1, 0) : request.kind == 1 ? new search.StopArgs(4, 0) : new search.StopArgs(2, request.index));
            screen.transition = TransitionType.RIGHT_TO_LEFT;
            return screen;
        }
        OrderChildScreen screen = new OrderChildScreen(owner.router, kind, args);
        screen.transition = TransitionType.FROM_BOTTOM;
        return screen;
    }
}
