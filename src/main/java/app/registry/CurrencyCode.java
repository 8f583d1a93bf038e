package app.registry;

import java.util.Objects;

/** A currency as a payment method is offered in, by its ISO 4217 code (e.g. "USD"). */
public final class CurrencyCode {
    public final String code;

    public CurrencyCode(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CurrencyCode && Objects.equals(code, ((CurrencyCode) obj).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public String toString() {
        return code;
    }
}
