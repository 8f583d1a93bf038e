package handlers;

import itemstates.OfferItem;

/** What the offers screen does with a tapped offer. */
public interface OfferActions {
    /** The offer can be used: apply it. */
    void apply(OfferItem item);

    /** The offer is not active, used up or has no code: tell the passenger it can't be used. */
    void showUnavailable(OfferItem item);
}
