package app.cardstate;

/** The card's number, expiry (digits) and CVV as the form shows them. */
public final class CardFieldsState {
    public final String number;
    public final String expiry;
    public final String cvv;

    public CardFieldsState(String number, String expiry, String cvv) {
        this.number = number;
        this.expiry = expiry;
        this.cvv = cvv;
    }
}
