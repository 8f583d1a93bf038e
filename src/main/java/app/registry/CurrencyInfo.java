package app.registry;

import java.util.Objects;

/** A currency a payment method or wallet works in, by its ISO 4217 code (e.g. "BRL"). */
public final class CurrencyInfo {
    public final String code;

    public CurrencyInfo(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CurrencyInfo && Objects.equals(code, ((CurrencyInfo) obj).code);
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
