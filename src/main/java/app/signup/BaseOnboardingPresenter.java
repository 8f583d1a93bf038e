/*
 * Abstract signup presenter base that only passes its screen context upward.
 */
package app.signup;

import app.context.ScreenContext;

public abstract class BaseOnboardingPresenter extends BaseSignupPresenter {
	public BaseOnboardingPresenter(final ScreenContext component) {
		super(component);
	}
}
