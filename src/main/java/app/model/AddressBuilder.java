package app.model;

/** A route point being put together: where it comes from (its AddressType) and the address chosen for it. */
public final class AddressBuilder {
    /** Where the point comes from; downgraded to POINT_ON_MAP when its address lookup finds nothing. */
    public AddressType type;
    public Address3 address;
    /** Where the point lies; null until known. */
    public CancelDetails location;
    /** The lines the point is shown with until its address is known; null when not set. */
    public String title;
    public String subtitle;

    public AddressBuilder(AddressType type) {
        this.type = type;
    }

    /** A new builder of the same type, address, location and lines; the address object itself is shared. */
    public AddressBuilder copy() {
        AddressBuilder copy = new AddressBuilder(type);
        copy.address = address;
        copy.location = location;
        copy.title = title;
        copy.subtitle = subtitle;
        return copy;
    }

    /** The address chosen for this point; null while none is. */
    public Address3 build() {
        return address;
    }
}
