package lists;

import routing.Message;

/** A ListKind for the ride booking lists with its value. */
public final class ListMessage extends Message {
    public ListMessage(ListKind action, Object payload) {
        super(action, payload);
    }
}
