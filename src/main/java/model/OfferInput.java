package model;

/** What the offer screen is opened with: the id of the order the offers are for. */
public final class OfferInput {
    public final String orderId;

    public OfferInput(String orderId) {
        this.orderId = orderId;
    }
}
