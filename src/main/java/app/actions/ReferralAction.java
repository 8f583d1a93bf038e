package app.actions;

import app.route.RouteEvent;

/** A ReferralActionType with its payload. */
public final class ReferralAction extends RouteEvent {
    public ReferralAction(ReferralActionType kind, Object payload) {
        super(kind, payload);
    }
}
