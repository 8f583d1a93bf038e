package app.signup;

import app.dispatch5.ResourceHolder;

/**
 * Adds nothing to BaseSignupPresenter and only forwards the component.
 */
public abstract class BaseOnboardingPresenter extends BaseSignupPresenter {
	public BaseOnboardingPresenter(final ResourceHolder component) {
		super(component);
	}
}
