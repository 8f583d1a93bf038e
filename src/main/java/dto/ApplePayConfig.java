package dto;

/** The Apple Pay settings of an order: how the payment is taken. */
public final class ApplePayConfig {
    public ApplePayMode mode;
}
