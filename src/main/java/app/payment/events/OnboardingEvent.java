package app.payment.events;

import app.core.UiEvent;

/** An event of its screen: a OnboardingEventType and its payload. */
public final class OnboardingEvent extends UiEvent {
    public OnboardingEvent(OnboardingEventType type, Object payload) {
        super(type, payload);
    }
}
