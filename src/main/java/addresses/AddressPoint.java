package addresses;

import cards.CardDetails;

/** A saved payment method of the passenger, with the card details it shows. */
public final class AddressPoint {
    public final String id;
    public final CardDetails details;

    public AddressPoint(String id, CardDetails details) {
        this.id = id;
        this.details = details;
    }
}
