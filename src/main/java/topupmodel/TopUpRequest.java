/*
 * Carries one top-up request as five final public fields, set once by the constructor with no
 * checks, so any of them may be null.
 */
package topupmodel;

import payment.Currency;

/** A top-up request sent to a provider. */
public final class TopUpRequest {
    public final Object account;
    public final Currency currency;
    public final Object provider;
    public final String reference;
    public final String description;

    public TopUpRequest(Object account, Currency currency, Object provider, String reference, String description) {
        this.account = account;
        this.currency = currency;
        this.provider = provider;
        this.reference = reference;
        this.description = description;
    }
}
