package steps;

/** Kinds of onboarding step events; STEPS_LOADED carries the steps to show. */
public enum StepEventType {
    STEPS_LOADED
}
