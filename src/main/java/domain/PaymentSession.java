package domain;

/** A payment in progress: the request it pays and the prepared payment once there is one. */
public final class PaymentSession {
    public volatile Object preparedPayment;
}
