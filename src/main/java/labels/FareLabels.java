package labels;

import fares.PriceMode;

import model.Money;

import moneyformat.MoneyFormatter;

/** Builds the price label of a fare. */
public final class FareLabels {
    private FareLabels() {
    }

    /** Null without a price; estimated prices are marked as approximate. */
    public static String build(Money price, PriceMode mode, FareTexts texts, MoneyFormatter formatter) {
        if (price == null) {
            return null;
        }
        String text = formatter.format(price, false);
        if (mode == PriceMode.ESTIMATED || mode == PriceMode.FIXED_ESTIMATED) {
            return texts.approximate(text);
        }
        return text;
    }
}
