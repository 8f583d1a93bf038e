package favorites;

import java.util.HashMap;

/**
 * What the order screen keeps of the last wallet availability check: the cards' money
 * (items, null until a check answered) and the fare known for each card (cardsById).
 */
public final class WalletCache {
    public Object items;
    public final HashMap cardsById = new HashMap();
}
