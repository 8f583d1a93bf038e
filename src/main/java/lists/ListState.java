package lists;

import app.codec.ListKey;

/** The state of a paged list: the key its items are listed under. */
public final class ListState {
    public final ListKey key;

    public ListState(ListKey key) {
        this.key = key;
    }
}
