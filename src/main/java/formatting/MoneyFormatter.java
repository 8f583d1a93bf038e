package formatting;

import java.text.NumberFormat;
import java.util.Currency;

import model.Money;

/** Formats Money (an amount in minor units) as a currency text of one locale. */
public final class MoneyFormatter {
    public final FormatContext context;

    public MoneyFormatter(FormatContext context) {
        this.context = context;
    }

    /** The amount as text; unless alwaysShowFraction, whole amounts are shown without the fraction digits. */
    public String format(Money money, boolean alwaysShowFraction) {
        NumberFormat format = NumberFormat.getCurrencyInstance(context.locale);
        String code = money.currency != null ? money.currency : context.currency;
        int digits = 2;
        if (code != null) {
            try {
                Currency currency = Currency.getInstance(code);
                format.setCurrency(currency);
                digits = Math.max(currency.getDefaultFractionDigits(), 0);
            } catch (IllegalArgumentException unknown) {
                // a currency Java does not know gets two decimals
            }
        }
        double value = money.amount / Math.pow(10, digits);
        int shown = !alwaysShowFraction && money.amount % (long) Math.pow(10, digits) == 0 ? 0 : digits;
        format.setMinimumFractionDigits(shown);
        format.setMaximumFractionDigits(shown);
        return format.format(value);
    }

    /** The amount as text; whole amounts are shown without the fraction digits. */
    public String format(Money money) {
        return format(money, false);
    }
}
