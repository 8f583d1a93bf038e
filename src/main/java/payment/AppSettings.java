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
}
