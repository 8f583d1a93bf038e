package app.payment.ui;

/** Keys of what the onboarding screen shows: its steps. */
public enum OnboardingCommand {
    SET_ONBOARDING_INFO,
}
