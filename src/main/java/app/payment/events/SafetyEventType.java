package app.payment.events;

/** What the safety onboarding screen reports: the user left it. */
public enum SafetyEventType {
    EXIT,
}
