package app.model;

/** A route point being put together: where it comes from (its AddressType) and the address chosen for it. */
public final class AddressBuilder {
    public final AddressType type;
    public Address3 address;

    public AddressBuilder(AddressType type) {
        this.type = type;
    }

    /** The address chosen for this point; null while none is. */
    public Address3 build() {
        return address;
    }
}
