package app.payment;

import io.reactivex.rxjava3.functions.Function;

import app.model.AddressBuilder;
import app.model.Address3;

/**
 * Kind 0 writes the given Address3 into the held builder and returns that same builder. Any
 * other kind ignores its input and returns the builder unchanged.
 */
public final class WaypointBinder implements Function {
    public final int kind;
    public final AddressBuilder waypoint;

    public WaypointBinder(AddressBuilder address, int kind) {
        this.kind = kind;
        this.waypoint = address;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Address3 streetAddress = (Address3) obj;
                AddressBuilder addressBuilder = this.waypoint;
                addressBuilder.address = streetAddress;
                return addressBuilder;
            default:
                return this.waypoint;
        }
    }
}
