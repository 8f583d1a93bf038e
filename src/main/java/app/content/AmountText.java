package app.content;

import model.Money;

/** An amount to show inside a text: the template it goes into and the amount. */
public final class AmountText {
    /** The text with one %s where the amount goes. */
    public final String template;
    public final Money amount;

    public AmountText(String template, Money amount) {
        this.template = template;
        this.amount = amount;
    }
}
