package app.payment;

import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.CancelDetails;
import app.model.GeoPoint;
import app.util.LocationUtils;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;

/**
 * The waypoint screens' stream operators, chosen by kind: 14 tells two map points apart, 15 and 17
 * turn a map point or a location fix into a LOCATION waypoint, 16 and 18 combine two flags.
 */
public final class LocationOperators implements BiPredicate, Function, BiFunction {
    public final int kind;

    public LocationOperators(int kind) {
        this.kind = kind;
    }

    /** Kind 14: equal points once rounded, so a map that did not move passes nothing on. */
    @Override
    public final boolean test(Object first, Object second) {
        return LocationUtils.isSameLocation((GeoPoint) first, (GeoPoint) second);
    }

    @Override
    public final Object apply(Object value) {
        CancelDetails location = switch (kind) {
            // The map point becomes a fix of unknown accuracy.
            case 15 -> LocationUtils.toLocation((GeoPoint) value, 0f);
            default -> (CancelDetails) value;
        };
        AddressBuilder waypoint = new AddressBuilder(AddressType.LOCATION);
        waypoint.location = location;
        return waypoint;
    }

    /**
     * Kind 16: the progress shows while the screen is visible and the selector is loading. Kind 18:
     * confirm is allowed once the check has passed and the map selection is ready.
     */
    @Override
    public final Object apply(Object first, Object second) {
        return Boolean.valueOf((Boolean) first && (Boolean) second);
    }
}
