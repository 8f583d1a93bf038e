package app.pickup;

import java.util.ArrayList;

/** One option of an offer, with the ways it can be handed over. */
public final class OfferOption {
    /** The ways the option can be handed over, or null when not told. */
    public ArrayList<DeliveryType> deliveryTypes;
}
