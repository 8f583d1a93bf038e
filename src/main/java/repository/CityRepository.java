package repository;

/** A payment-method repository the checkout options hold (argument 11; AppComponent.paymentOptions passes its CardRepository there). */
public final class CityRepository {
    /** The card service of the server API that the wallet's paying cards are asked from; set when the API is wired in. */
    public app.cards.CardService cardService;
}
