package app.inject;

import java.util.function.Function;

/**
 * The view of the trips screen's filter switch. Kind 0 (and any other): the trips screen
 * (PassengerTripsActivity) has no view for it, so the switch's state is kept and shown on none.
 */
public final class ActionFilter implements Function {
    public final int kind;

    public ActionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object screen) {
        return null;
    }
}
