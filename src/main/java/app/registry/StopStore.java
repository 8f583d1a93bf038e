package app.registry;

import app.model.Address3;
import app.model.GeoPoint;

import java.util.LinkedHashMap;
import java.util.Map;

/** The addresses of the stops the passenger used, by the point they were picked at. */
public final class StopStore {
    public final Map<GeoPoint, Address3> addresses = new LinkedHashMap<>();

    /** Keeps the address for the point, replacing an earlier one. */
    public synchronized void put(GeoPoint point, Address3 address) {
        addresses.put(point, address);
    }
}
