package orders;

import app.model.Address3;

/** Holds the address found for an order's point; null until one is found. */
public final class AddressHolder {
    public Address3 address;
}
