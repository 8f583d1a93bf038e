package repository;

/** A payment-method repository the checkout options hold (argument 11; AppComponent.paymentOptions passes its CardRepository there). */
public final class CityRepository {
}
