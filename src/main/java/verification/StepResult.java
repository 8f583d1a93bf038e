package verification;

import transition.TransitionType;

/** The outcome of one verification step: how the flow moves on, and whether the step is done. */
public final class StepResult {
    public final TransitionType transitionType;
    public final boolean completed;

    public StepResult(TransitionType transitionType, boolean completed) {
        this.transitionType = transitionType;
        this.completed = completed;
    }
}
