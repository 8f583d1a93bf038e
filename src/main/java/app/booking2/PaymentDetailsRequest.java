package app.booking2;

import app.model.Card;
import app.model.GeoPoint;

/**
 * Asks the server for the payment details of a tariff group on the tariff selection screen: where
 * the passenger is, and optionally the order, promo code, note, card and tariff they are for (null
 * when not given).
 */
public final class PaymentDetailsRequest {
    public GeoPoint location;
    public Object order;
    public String promo;
    public String note;
    public Card card;
    public Object tariff;
}
