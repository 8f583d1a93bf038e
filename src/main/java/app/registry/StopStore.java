package app.registry;

import app.model.Address3;
import app.model.GeoPoint;

import java.util.LinkedHashMap;
import java.util.Map;

/** The addresses of the stops the passenger used, by the point they were picked at. */
public final class StopStore {
    public final Map<GeoPoint, Address3> addresses = new LinkedHashMap<>();
    /** The addresses of the places picked from a places service, by their source id. */
    public final Map<String, Address3> places = new java.util.concurrent.ConcurrentHashMap<>();

    /** Keeps the address for the point, replacing an earlier one. */
    public synchronized void put(GeoPoint point, Address3 address) {
        addresses.put(point, address);
    }
}
