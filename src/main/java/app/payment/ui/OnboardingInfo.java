package app.payment.ui;

import java.util.List;

/** The steps (OnboardingStep) an onboarding screen shows, in order. */
public final class OnboardingInfo {
    public final List steps;

    public OnboardingInfo(List steps) {
        this.steps = steps;
    }
}
