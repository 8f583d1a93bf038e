package repository;

/** A payment-method repository the checkout options hold (argument 8; AppComponent.paymentOptions passes its HistoryRepository there). */
public final class TaxIdRepository {
}
