/*
 * Drives the onboarding screen. The constructor shows a startup progress state, and location
 * changes or dialog results re-run the LocationPermissionChecker, which shares this presenter's
 * dialog manager, dialog params and info callback. onDialogResult sends the features dialog's
 * positive button to a location permission request and its negative button to the completion
 * action. It sends the info dialog to infoDialogCallback and most other results to a fresh
 * location check. createRequest builds the controller around a route-bound LocationDialogSupplier.
 */
package app.signup;

import checks.Checks;
import app.core.ApplicationComponent;
import app.diagnostics.SystemEvent;
import screen.ButtonLabel;
import view.DialogHandle;
import transition.TransitionType;
import app.context.ScreenContext;
import app.listeners.ListenerWrapper;
import app.location.LocationRequirement;
import app.locationdialog.LocationDialogParams;
import presenter.BaseController;
import app.router.ActivityRouter;
import app.routing.Route;
import app.ui.listener.ActionConsumer;
import app.ui.DialogEvent;
import app.ui.DialogTexts;

import java.util.Set;

public final class OnboardingPresenter extends BaseSignupPresenter {

	public final LocationPermissionChecker locationChecker;
	public final Runnable onCompleteAction;
	public final TransitionType swipeDirection;
	public LocationDialogParams locationDialogParams;
	public Runnable infoDialogCallback;

	public OnboardingPresenter(ScreenContext component, Runnable onComplete) {
		super(component);
		this.swipeDirection = TransitionType.RIGHT_TO_LEFT;
		this.viewFactory = new StateQueue(3);
		// The checker only stores references, so onCompleteAction, assigned just after, is read
		// later when the checker builds dialog params.
		this.locationChecker = new LocationPermissionChecker(this, this, this.component);
		this.onCompleteAction = onComplete;
		this.emit(DialogEvent.SHOW_PROGRESS, Boolean.TRUE);
		this.emit(DialogEvent.SET_TEXTS, new DialogTexts(1, this.appScope.getTexts().getStartupText(), null));
		this.emit(DialogEvent.SHOW_UPDATE_AVAILABLE_SWITCH, Boolean.FALSE);
	}

	@Override
	public final void onPause() {
		this.component.registerScreen(this);
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.component.setActive(true, this);
	}

	@Override
	public final void onSystemEvent(final SystemEvent event) {
		final LocationPermissionChecker locationChecker = this.locationChecker;
		// Only provider and network changes trigger a re-check; other system events are ignored.
		if (event == SystemEvent.LOCATION_PROVIDERS || event == SystemEvent.NETWORK_CONNECTION_CHANGED) {
			locationChecker.checkLocationState();
		}
	}

	@Override
	public final void onDialogResult(final String dialogId, final ButtonLabel pickedButton, final DialogHandle dialogHandle) {
		super.onDialogResult(dialogId, pickedButton, dialogHandle);
		if (dialogId.equals("turnOnLocationFeaturesDialog")) {
			final LocationDialogParams params = this.locationDialogParams;
			if (params != null) {
				Checks.require(dialogHandle);
				// Buttons are matched by identity, so they must come from the same params the
				// shown dialog was built with.
				if (pickedButton == params.positiveButton) {
					if (!((Set) params.permissions).contains(LocationRequirement.LOCATION_PERMISSION)) {
						throw null;
					}
					((ActivityRouter) ((ApplicationComponent) params.component).activityRouter).requestLocationPermission();
					return;
				}
				if (pickedButton == params.negativeButton) {
					final Runnable onDismiss = (Runnable) params.onDismiss;
					if (onDismiss != null) {
						onDismiss.run();
						return;
					}
				}
				// Any other button on the features dialog ends handling without a re-check.
				return;
			}
		}
		if (dialogId.equals("locationPermissionInfoDialog")) {
			if (this.infoDialogCallback != null) {
				this.infoDialogCallback.run();
			}
		} else {
			// A features result when no params exist, and any dialog other than the info dialog,
			// leads to a fresh location check.
			this.locationChecker.checkLocationState();
		}
	}

	@Override
	public final BaseController createRequest(final Route route) {
		final BaseController controller = this.createController(new LocationDialogSupplier(this, route));
		controller.addViewListener(new ListenerWrapper(new ActionConsumer(this, 10), 0));
		return controller;
	}

	@Override
	public final TransitionType getSwipeDirection() {
		return this.swipeDirection;
	}
}
