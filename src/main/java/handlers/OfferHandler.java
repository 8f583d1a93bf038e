package handlers;

/** Handles taps on the offers list through actions. */
public final class OfferHandler {
    public final OfferActions actions;

    public OfferHandler(OfferActions actions) {
        this.actions = actions;
    }
}
