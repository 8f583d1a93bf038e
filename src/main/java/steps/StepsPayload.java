package steps;

import java.util.List;

/** The onboarding steps to show, in order (StepType constants). */
public final class StepsPayload {
    public final List steps;

    public StepsPayload(List steps) {
        this.steps = steps;
    }
}
