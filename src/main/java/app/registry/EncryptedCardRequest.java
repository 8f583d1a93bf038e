package app.registry;

import app.model.Card;

/**
 * Adds a card through the payment provider: the card's form fields, serialized, in payload, and the
 * key they are read with, encrypted under the provider's key, in encryptedKey.
 */
public final class EncryptedCardRequest {
    public final Card card;
    public String encryptedKey;
    public Object payload;

    public EncryptedCardRequest(Card card) {
        this.card = card;
    }
}
