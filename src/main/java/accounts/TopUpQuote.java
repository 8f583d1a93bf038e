package accounts;

import java.math.BigDecimal;

/** A quote for topping up the wallet: the amount (in major units) and its currency code. */
public final class TopUpQuote {
    public final BigDecimal amount;
    public final String currency;

    public TopUpQuote(BigDecimal amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
