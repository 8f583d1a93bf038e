package payment;

import java.util.Currency;
import java.util.Optional;

/** Edits an amount of money as digits typed by the passenger, in the given currency. */
public final class AmountEditor {
    public Currency currency;

    /** Only the digits of the text; null when the text is absent or has no digit. */
    public static String digitsOf(Optional<?> text) {
        if (text == null || !text.isPresent()) {
            return null;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : String.valueOf(text.get()).toCharArray()) {
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.length() > 0 ? digits.toString() : null;
    }
}
