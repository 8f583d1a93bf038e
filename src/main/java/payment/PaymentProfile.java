package payment;

/** A saved payment profile of an account: its id at the payment provider. */
public final class PaymentProfile {
    public final Object account;
    public final String externalId;

    public PaymentProfile(Object account, String externalId) {
        this.account = account;
        this.externalId = externalId;
    }
}
