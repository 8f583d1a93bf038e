package app.util;

import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;

/** Helpers for the addresses of a route. */
public final class AddressUtils {
    /** The mode the checkout builds its first route point in: the passenger's current location. */
    public static final int MODE = AddressType.LOCATION.ordinal();

    private AddressUtils() {
    }

    /** The address as a current-location route point. */
    public static AddressBuilder toLocationAddress(Address3 address) {
        AddressBuilder builder = new AddressBuilder(AddressType.LOCATION);
        builder.address = address;
        if (address != null) {
            builder.title = address.title;
            builder.subtitle = address.fullText;
        }
        return builder;
    }
}
