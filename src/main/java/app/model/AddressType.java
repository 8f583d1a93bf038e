package app.model;

/** Where an address comes from: a known address, or a point picked on the map. */
public enum AddressType {
    ADDRESS_POINT,
    POINT_ON_MAP
}
