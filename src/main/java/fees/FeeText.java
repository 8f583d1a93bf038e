package fees;

import formatting.MoneyFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.FeeType;
import model.Money;

/** Texts that describe fees. */
public final class FeeText {
    private FeeText() {
    }

    /** The fee type's name as a title ("Transactional"). */
    public static String typeName(FeeType type, Locale locale) {
        String name = type.name().replace('_', ' ').toLowerCase(locale);
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /**
     * The label followed by the percentage and the fixed amount that are set, joined by " + "
     * ("Service fee 5% + $1.00"); a null fixed amount or a zero percentage is left out.
     */
    public static String describe(Money fixed, String label, double percent, MoneyFormatter moneyFormatter,
            NumberFormat percentFormatter) {
        List<String> parts = new ArrayList<>();
        if (percent != 0.0) {
            parts.add(percentFormatter.format(percent / 100.0));
        }
        if (fixed != null) {
            parts.add(moneyFormatter.format(fixed));
        }
        String amounts = String.join(" + ", parts);
        if (label == null || label.isEmpty()) {
            return amounts;
        }
        return amounts.isEmpty() ? label : label + " " + amounts;
    }
}
