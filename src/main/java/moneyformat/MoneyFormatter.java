package moneyformat;

import model.Money;

/** Formats amounts of money and fare errors as texts. */
public interface MoneyFormatter {
    /** The amount as text; compact leaves out a zero fraction. */
    String format(Money money, boolean compact);

    /** The text that tells the passenger about a fare error. */
    String describe(Object error);
}
