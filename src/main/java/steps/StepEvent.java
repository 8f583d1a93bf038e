package steps;

import app.ui.ScreenEvent;

/** An onboarding step event: its StepEventType and payload (a StepsPayload for STEPS_LOADED). */
public class StepEvent extends ScreenEvent {
    public StepEvent(StepEventType type, Object payload) {
        super(type, payload);
    }
}
