package history;

/** Maps the wallet's payment transactions to history entries, typed by their category. */
public final class PaymentHistoryMapper {
}
