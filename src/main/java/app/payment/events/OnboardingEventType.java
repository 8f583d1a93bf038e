package app.payment.events;

/** What the onboarding screen reports: the user left it. */
public enum OnboardingEventType {
    EXIT,
}
