package app.dispatch2;

import app.codec.ListKey;

/** Asks for the next page of the list stored under key. */
public final class WeightedSelector {
    public final ListKey key;

    public WeightedSelector(ListKey key) {
        this.key = key;
    }
}
