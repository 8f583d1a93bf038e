package app.registry;

import app.model.Address3;

import java.util.LinkedHashMap;
import java.util.Map;

/** The addresses of a route's stops, by the source id of the place each stop was found as. */
public final class RouteStore {
    public final Map<String, Address3> addresses = new LinkedHashMap<>();

    /** Keeps the address for the key, replacing an earlier one. */
    public synchronized void put(String key, Address3 address) {
        addresses.put(key, address);
    }
}
