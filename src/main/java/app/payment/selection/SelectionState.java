package app.payment.selection;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * What the payment selection screen keeps between updates: each card's row position (positions),
 * the next position to give (index), a card asked to be selected before its row was known
 * (selectedCard), and what selects a row by position (callback).
 */
public final class SelectionState {
    public final HashMap positions = new HashMap();
    public int index;
    public Object selectedCard;
    public final Consumer callback;

    public SelectionState(Consumer callback) {
        this.callback = callback;
    }
}
