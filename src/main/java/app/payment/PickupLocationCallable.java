/*
 * A Callable that reads the last known location from a WaypointPresenter's repository, converted
 * to a GeoPoint for kind 0 and unconverted for every other kind.
 */
package app.payment;

import java.util.concurrent.Callable;

import app.util.LocationUtils;
import app.passenger.events.DataSourceProvider;

public final class PickupLocationCallable implements Callable {
    public final int kind;
    public final WaypointPresenter owner;

    public PickupLocationCallable(WaypointPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        var o = this.owner;
        return switch (kind) {
            // WaypointPresenter wraps this in MaybeFromCallable, so a null return completes that
            // Maybe empty.
            case 0 -> LocationUtils.toGeoPoint(((DataSourceProvider) o.repository.value).getLastLocation());
            default -> ((DataSourceProvider) o.repository.value).getLastLocation();
        };
    }
}
