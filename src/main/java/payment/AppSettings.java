package payment;

/** A saved payment card's settings record. */
public class AppSettings {
    /** The card's id on the server. */
    public String id;
    /** Expiry month and year as the server sends them, e.g. "07" and "27". */
    public String expiryMonth;
    public String expiryYear;
    /** The last digits of the card number. */
    public String lastDigits;
    /** The card this record belongs to. */
    public app.model.Card card;
    /** The payment options offered with this card. */
    public java.util.List options;
    /** The card's status on the server. */
    public app.registry.CardStatus status;
    /** The card's type as the server names it, or null. */
    public registry.CardType cardType;
    /** The key the card is filed under in the wallet's lists (the stores' entries are removed by a Card, DispatchAction 16): its id. */
    public app.model.Card key;
    public String name;
    /** The title the payment method shows for this record (e.g. its account's name), or null. */
    public String title;
    /** Whether the card is flagged (set aside) by the server. */
    public boolean flagged;
    /** Whether paying with the card needs its CVV typed again. */
    public boolean cvvRequired;
    /** The id of the payment provider's key the card's CVV is encrypted under, or null. */
    public model.EntityId encryptionKeyId;
    /** The primary and secondary settings this record carries, or null. */
    public Object primary;
    public Object secondary;

    public Object getPrimaryOption() {
        return primary;
    }

    public Object getSecondaryOption() {
        return secondary;
    }
}
