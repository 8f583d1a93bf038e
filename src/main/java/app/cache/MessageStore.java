package app.cache;

import java.util.ArrayList;
import java.util.HashMap;

/** Chat messages of the session and the unsent drafts. */
public final class MessageStore {
    public final ArrayList messages = new ArrayList();
    public final HashMap drafts = new HashMap();

    public void add(Object message) {
        messages.add(message);
    }
}
