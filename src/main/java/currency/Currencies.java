package currency;

import payment.Currency;

/** Finds currencies by code. */
public final class Currencies {
    private Currencies() {
    }

    /** The currency of an ISO 4217 code, or null for an unknown or missing code. */
    public static Currency fromCode(String code) {
        if (code == null) {
            return null;
        }
        try {
            return new Currency(java.util.Currency.getInstance(code).getCurrencyCode());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
