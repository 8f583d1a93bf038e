package app.signup;

import app.context.ScreenContext;

/**
 * Adds nothing to BaseSignupPresenter and only forwards the component.
 */
public abstract class BaseOnboardingPresenter extends BaseSignupPresenter {
	/** Screen option: the close button shows as a cross. */
	public static final app.ui.EventType SET_CLOSE_BUTTON_AS_CROSS = app.ui.EventType.SET_CLOSE_BUTTON_AS_CROSS;

	public BaseOnboardingPresenter(final ScreenContext component) {
		super(component);
	}
}
