package app.model;

/** A currency by its ISO 4217 code. */
public final class Currency2 {
    public static final Currency2 USD = new Currency2("USD");

    public final String code;

    public Currency2(String code) {
        this.code = code;
    }

    /** The currency of an ISO 4217 code, e.g. "USD". */
    public static Currency2 of(String code) {
        return new Currency2(code);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Currency2 && code.equals(((Currency2) other).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
