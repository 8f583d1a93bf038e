package model;

/** Extra data sent with a card payment request, as JSON: the wallet's payment token. */
public final class PaymentMetadata {
    public String token;
}
