package app.signup;

import i18n.LocalizedStrings;

import icons.IconSet;

import presenter.BaseController;
import app.routing.Route;

import state.ScreenModel;

/**
 * Adds nothing to BaseController and only forwards the route.
 */
public abstract class BaseOperation extends BaseController {
	// Names the operation screens read the controller's parts by. screen has no initializer: it is
	// set while BaseController's constructor runs, and an initializer would reset it afterwards.
	/** The screen model createPresenter made (the same object as presenter). */
	public ScreenModel screen;
	/** The route's icons by name (the same object as icons). */
	public final IconSet lookup;

	public BaseOperation(Route route) {
		super(route);
		this.lookup = this.icons;
	}

	/** The app's shared strings (button labels such as the settings one). */
	public final LocalizedStrings platform() {
		return this.services.strings();
	}

	/** A new, empty set of options for a panel the screen shows. */
	public final java.util.Map<String, Object> newOptions() {
		return new java.util.LinkedHashMap<>();
	}

	@Override
	protected void onPresenterCreated(ScreenModel presenter) {
		this.screen = presenter;
	}
}
