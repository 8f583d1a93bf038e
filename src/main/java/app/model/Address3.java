package app.model;

import app.protocol.Message2;

/** Message 12: An address. TypeRegistry registers it; fields are added as callers need them. */
public final class Address3 implements Message2 {
    public static final int ID = 12;

    /** Where the address is. Not read from or written to the wire yet: its field number is not known. */
    public GeoPoint point;
    /** Details the passenger added to the address (entrance, floor ...), or null. Not on the wire yet either. */
    public String addressDetails;
    /** The passenger's comment on the address for the driver (where to wait ...), or null. Not on the wire yet. */
    public String comment;
    /** The place's name, or null. Not on the wire yet. */
    public String title;
    /** The whole address text, or null. Not on the wire yet. */
    public String fullText;
    /** The map area that shows the place, or null. Not on the wire yet. */
    public app.places.GeoBounds viewport;

    public Address3() {
    }

    public Address3(GeoPoint point) {
        this.point = point;
    }

    @Override
    public int getId() {
        return ID;
    }
}
