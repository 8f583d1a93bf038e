package navigation;

import java.util.HashSet;
import java.util.LinkedList;

/** The child screens of the order flow: shown, waiting to be shown and closing, and who opens them. */
public final class OrderScreenHolder {
    public final HashSet<Object> shown = new HashSet<>();
    public final LinkedList<Object> pending = new LinkedList<>();
    public final HashSet<Object> closing = new HashSet<>();
    public final ChildManager childManager;

    public OrderScreenHolder(ChildManager childManager) {
        this.childManager = childManager;
    }
}
