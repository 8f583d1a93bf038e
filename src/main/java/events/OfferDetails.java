package events;

import app.messages.OfferFlag;

/**
 * The tariff an offer is for and the trip's duration (in the unit the duration format reads);
 * useAlternativeTitle shows the tariff's alternative title instead of its class name.
 */
public final class OfferDetails {
    public final OfferFlag offer;
    public final int duration;
    public final boolean useAlternativeTitle;

    public OfferDetails(OfferFlag offer, int duration, boolean useAlternativeTitle) {
        this.offer = offer;
        this.duration = duration;
        this.useAlternativeTitle = useAlternativeTitle;
    }
}
