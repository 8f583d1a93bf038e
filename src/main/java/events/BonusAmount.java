package events;

import app.model.Currency2;

import model.Money;

/** The bonus amount the confirm button of the bonus screen shows, with its currency. */
public final class BonusAmount {
    public final Money amount;
    public final Currency2 currency;

    public BonusAmount(Money amount, Currency2 currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
