package payment;

/** A currency by its ISO 4217 code. */
public final class Currency {
    public final String code;

    public Currency(String code) {
        this.code = code;
    }
}
