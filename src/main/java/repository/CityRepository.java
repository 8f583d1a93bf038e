package repository;

/** A payment-method repository the checkout options hold (argument 11; AppComponent.paymentOptions passes its CardRepository there). */
public final class CityRepository implements topupflow.CardRepository {
    /** The card service of the server API that the wallet's paying cards are asked from; set when the API is wired in. */
    public app.cards.CardService cardService;
    /** Makes the cards of saved payment profiles: one with no provider id is the CVV typed, which the top-up sends (WalletService.payWithCard). */
    public cards.CardFactory cardFactory = (cvv, externalId) -> cvv;

    @Override
    public cards.CardFactory getCardFactory() {
        return cardFactory;
    }

    /** The protocol has no request for the payment profiles of accounts: each account's has no provider id. */
    @Override
    public io.reactivex.rxjava3.core.Observable<java.util.List<payment.PaymentProfile>> fetchProfiles(java.util.List<Object> accounts) {
        return io.reactivex.rxjava3.core.Observable.just(accounts.stream().map(account -> new payment.PaymentProfile(account, null)).toList());
    }
}
