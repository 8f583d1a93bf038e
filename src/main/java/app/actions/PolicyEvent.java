package app.actions;

import app.route.RouteEvent;

/** A policy-screen event (PolicyAction) with an optional payload. */
public final class PolicyEvent extends RouteEvent {
    public PolicyEvent(PolicyAction action, Object payload) {
        super(action, payload);
    }
}
