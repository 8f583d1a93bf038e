package app.payment;

import app.commands.WaypointCommand;
import app.model.AddressBuilder;
import app.payment.ui.PointState;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * LocationWaypointPresenter's consumers: kind 2 shows a new waypoint (the map centre, then its
 * looked-up address), any other kind shows whether the point is being worked on.
 */
public final class LocationWaypointCallbacks implements Consumer {
    public final LocationWaypointPresenter owner;
    public final int kind;

    public LocationWaypointCallbacks(LocationWaypointPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 2 -> owner.updateWaypoint((AddressBuilder) value);
            default -> owner.emit(WaypointCommand.SET_POINT_STATE, (Boolean) value ? PointState.WORKING : PointState.IDLE);
        }
    }
}
