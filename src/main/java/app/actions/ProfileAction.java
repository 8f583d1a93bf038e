package app.actions;

import app.route.RouteEvent;

/** An event of the profile list screen: a ProfileActionType and its payload. */
public final class ProfileAction extends RouteEvent {
    public ProfileAction(ProfileActionType type, Object payload) {
        super(type, payload);
    }
}
