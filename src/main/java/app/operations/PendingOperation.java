package app.operations;

import app.model.Card;
import app.registry.OperationResult;

/**
 * An operation on a saved card (deleting it, for one) that waits for the server: state 0 while it
 * runs, 1 once done and 2 once failed. The tracker files it under its card by keyFor(state).
 */
public final class PendingOperation {
    public final Card card;
    public final String id;
    public int state;
    public OperationResult result;

    public PendingOperation(Card card, String id) {
        this.card = card;
        this.id = id;
    }

    /** The key this operation is filed under while in the given state. */
    public String keyFor(int state) {
        return state + ":" + id;
    }
}
