package navigation;

import app.logging.EventTracker;

/** Opens a flow's child screens through the router its components hold, tracing each call. */
public class ChildManager {
    public final EventTracker logger = EventTracker.forClass(getClass());
    public final Components components;

    public ChildManager(Object router) {
        this.components = new Components(router);
    }

    /** What a child manager opens screens with. */
    public static final class Components {
        public final Object router;

        public Components(Object router) {
            this.router = router;
        }
    }
}
