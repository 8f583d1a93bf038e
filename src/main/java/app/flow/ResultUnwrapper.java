package app.flow;

import app.payment.LocationWaypointPresenter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Reads what a closed screen leaves behind, as a Maybe. Kind 0: the point the map picker ended on;
 * nothing when it was left without one.
 */
public final class ResultUnwrapper implements Function {
    public final int kind;

    public ResultUnwrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object screen) {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        return Maybe.fromOptional(Optional.ofNullable(((LocationWaypointPresenter) screen).selectedWaypoint));
    }
}
