package app.storage;

import app.model.Address3;
import app.model.GeoPoint;

import java.util.HashMap;

/** Addresses already looked up, by their point. */
public final class AddressStore {
    public final HashMap<GeoPoint, Address3> addresses = new HashMap<>();

    /** The stored address of the point; null when none is stored. */
    public Address3 find(GeoPoint point) {
        return addresses.get(point);
    }

    public void put(GeoPoint point, Address3 address) {
        addresses.put(point, address);
    }
}
