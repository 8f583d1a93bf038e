package action;

import app.route.RouteEvent;

/** An action for the 3-D Secure screen: a ThreeDsActionType and its payload. */
public final class ThreeDsAction extends RouteEvent {
    public ThreeDsAction(ThreeDsActionType type, Object payload) {
        super(type, payload);
    }
}
