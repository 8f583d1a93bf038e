package app.model;

/** Where an address comes from: a known address, a point picked on the map, or the current location. */
public enum AddressType {
    ADDRESS_POINT,
    POINT_ON_MAP,
    /** The passenger's current location. */
    LOCATION
}
