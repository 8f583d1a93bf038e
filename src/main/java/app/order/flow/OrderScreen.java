package app.order.flow;

import app.context.ScreenContext;
import app.signup.RequestScreen;

/**
 * Base of the order flow's screens: built in a screen context (resources), it ends by setting
 * navigationAction and calling applyNavigation, and the flow reads navigationAction to know where
 * to go next.
 */
public abstract class OrderScreen<T> extends RequestScreen<T> {
    public final ScreenContext resources;
    /** Where the flow goes when this screen ends; null until the screen decides. */
    public NavigationAction navigationAction;
    private final Model model = new Model();

    public OrderScreen(ScreenContext resources) {
        super(resources);
        this.resources = resources;
    }

    /** What the screen was opened with. */
    public Model getModel() {
        return model;
    }

    /** Ends the screen for the navigation it chose; does nothing while none is chosen. */
    public void applyNavigation() {
        if (navigationAction != null) {
            destroy();
        }
    }

    /** What an order screen was opened with: payload is the value it is about (null for none). */
    public static final class Model {
        public Object payload;
    }
}
