package navigation;

import app.order.flow.NavigationAction;
import app.ui.ScreenEvent;

/** A screen's navigation event: the navigation action (such as EXIT) and an optional payload. */
public class NavigationEvent extends ScreenEvent {
    public NavigationEvent(NavigationAction action, Object payload) {
        super(action, payload);
    }
}
