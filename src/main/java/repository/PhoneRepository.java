package repository;

/** A payment-method repository the checkout options hold (argument 9; AppComponent.paymentOptions passes its TokenRepository there). */
public final class PhoneRepository {
}
