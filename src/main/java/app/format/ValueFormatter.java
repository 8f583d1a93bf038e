package app.format;

import java.math.BigDecimal;
import java.util.Currency;

import model.Money;

/** Writes money as text: the amount in major units with its currency's decimals, then the currency code. */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    /** E.g. 1234 minor units of "EUR" give "12.34 EUR"; a currency Java does not know gets two decimals. */
    public static String format(Money money) {
        int digits = 2;
        try {
            if (money.currency != null) {
                digits = Math.max(0, Currency.getInstance(money.currency).getDefaultFractionDigits());
            }
        } catch (IllegalArgumentException unknown) {
            digits = 2;
        }
        String amount = BigDecimal.valueOf(money.amount, digits).toPlainString();
        return money.currency == null ? amount : amount + " " + money.currency;
    }
}
