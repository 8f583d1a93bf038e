package quotes;

import model.Money;

/** Asks for a top-up quote of an amount, at the endpoint, for the account's token (may be null). */
public final class QuoteRequest {
    public final Object runner;
    public final String endpoint;
    public final Money money;
    public final String token;

    public QuoteRequest(Object runner, String endpoint, Money money, String token) {
        this.runner = runner;
        this.endpoint = endpoint;
        this.money = money;
        this.token = token;
    }
}
