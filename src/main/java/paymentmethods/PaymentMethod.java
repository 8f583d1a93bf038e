package paymentmethods;

/** A payment method the passenger can pick, as lists and summaries name it. */
public interface PaymentMethod {
    String getTitle();
}
