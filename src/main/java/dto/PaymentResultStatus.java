package dto;

/** How a payment (such as a wallet top-up) ended: succeeded, or failed. */
public enum PaymentResultStatus {
    SUCCEEDED,
    FAILED
}
