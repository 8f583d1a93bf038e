package cards;

import model.Money;

/** The arrival estimate on a service card, in minutes, with an optional price. */
public final class CardEta {
    public boolean hidden;
    public long from;
    public long to;
    public Money price;
}
