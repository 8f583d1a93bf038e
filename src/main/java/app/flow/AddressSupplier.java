package app.flow;

import app.model.AddressBuilder;
import app.payment.LocationWaypointPresenter;

import factory.Dependencies;

import java.util.function.Supplier;

import transition.TransitionType;

/**
 * Builds a screen for a point of the route; each call returns a new screen. Kind 2: the map picker,
 * starting from the address (null starts from the last known location).
 */
public final class AddressSupplier implements Supplier {
    public final Dependencies owner;
    public final AddressBuilder address;
    public final int kind;

    public AddressSupplier(Dependencies owner, AddressBuilder address, int kind) {
        this.owner = owner;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        LocationWaypointPresenter screen = new LocationWaypointPresenter(owner.router, address);
        screen.transition = TransitionType.RIGHT_TO_LEFT;
        return screen;
    }
}
