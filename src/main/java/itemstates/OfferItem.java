package itemstates;

/** A row of the offers list; offer is the entities.Offer it shows. */
public final class OfferItem {
    public final Object offer;

    public OfferItem(Object offer) {
        this.offer = offer;
    }
}
