package paymentcards;

/** What a saved payment card is: the card type its tariffs are matched by, and whether it is preferred. */
public final class CardDetails {
    /** The card's type (a registry.CardType), as the quote's tariffs list the types they accept. */
    public final Object type;
    /** Whether the passenger marked the card as the one to pay with. */
    public final boolean preferred;

    public CardDetails(Object type, boolean preferred) {
        this.type = type;
        this.preferred = preferred;
    }
}
