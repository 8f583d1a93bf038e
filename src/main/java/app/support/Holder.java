package app.support;

/**
 * A payment repository held with the kind of payment method the caller built it for (kind 2 the
 * wallet/Apple Pay repository, 3 and 4 the account repositories of other methods, as the top-up
 * screen and the wallet service pass them). Mappers read the repository back from value.
 */
public final class Holder {
    public final Object value;
    public final int kind;

    public Holder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
