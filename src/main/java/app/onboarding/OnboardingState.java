package app.onboarding;

import app.presentation.ViewField;

/** The onboarding screen's view model. */
public final class OnboardingState {
    public final ViewField cancel = new ViewField();
    public final ViewField title = new ViewField();
}
