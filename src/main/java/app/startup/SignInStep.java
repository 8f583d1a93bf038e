package app.startup;

import app.ride.RideSession;
import app.signup.OnboardingPresenter;

/**
 * The launch step that signs the passenger in: onboardingStep runs when the onboarding is done,
 * presenter is the onboarding screen last built for it.
 */
public class SignInStep {
    public final RideSession session;
    public final Runnable onboardingStep;
    public OnboardingPresenter presenter;

    public SignInStep(RideSession session, Runnable onboardingStep) {
        this.session = session;
        this.onboardingStep = onboardingStep;
    }
}
