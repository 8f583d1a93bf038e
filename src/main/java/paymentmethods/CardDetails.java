package paymentmethods;

import model.EntityId;

/**
 * A saved card as a payment method: its id, the id of the key its CVV must be encrypted with,
 * whether a payment needs the CVV, and the card's brand.
 */
public final class CardDetails {
    public final EntityId cardId;
    public final EntityId encryptionKeyId;
    public final boolean cvvRequired;
    public final Object brand;

    public CardDetails(EntityId cardId, EntityId encryptionKeyId, boolean cvvRequired, Object brand) {
        this.cardId = cardId;
        this.encryptionKeyId = encryptionKeyId;
        this.cvvRequired = cvvRequired;
        this.brand = brand;
    }
}
