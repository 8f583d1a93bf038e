package app.payment.ui;

/** The steps an onboarding screen can show. */
public enum OnboardingStep {
    SAFETY,
}
