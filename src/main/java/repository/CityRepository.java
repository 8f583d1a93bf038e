package repository;

/** A payment-method repository the checkout options hold (argument 11; AppComponent.paymentOptions passes its CardRepository there). */
public final class CityRepository implements topupflow.CardRepository {
    /** The card service of the server API that the wallet's paying cards are asked from; set when the API is wired in. */
    public app.cards.CardService cardService;
    /** Makes the cards of saved payment profiles; set when the API is wired in. */
    public cards.CardFactory cardFactory;

    @Override
    public cards.CardFactory getCardFactory() {
        return cardFactory;
    }

    /** The protocol has no request for the payment profiles of accounts yet. */
    @Override
    public io.reactivex.rxjava3.core.Observable<java.util.List<payment.PaymentProfile>> fetchProfiles(java.util.List<Object> accounts) {
        return io.reactivex.rxjava3.core.Observable.error(new UnsupportedOperationException("No server request gives payment profiles"));
    }
}
