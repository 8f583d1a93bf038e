/*
 * Supplies objects for the onboarding presenter, with kind set by the constructor used: the route
 * constructor gives kind 0, which returns a controller from the screen context's controller
 * provider, and the one-argument constructor gives kind 1, whose get returns null.
 */
package app.signup;

import app.dialogs.Transition;
import app.dialogs.TransitionHolder;
import app.inject.InstanceProvider;
import presenter.BaseController;
import app.routing.Route;

import java.util.function.Supplier;

public final class LocationDialogSupplier implements Supplier {

    public final int kind;
    public final OnboardingPresenter owner;

    public LocationDialogSupplier(OnboardingPresenter onboardingPresenter) {
        this.kind = 1;
        this.owner = onboardingPresenter;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (BaseController) ((InstanceProvider) this.owner.component.controllers.provider).get();
            default: {
                // Only checks the type of the held view; nothing is supplied.
                Transition transition = (Transition) (TransitionHolder) this.owner.controller.viewHolder.view;
                return null;
            }
        }
    }

    /**
     * The route is not stored; passing it only selects kind 0.
     */
    public LocationDialogSupplier(OnboardingPresenter onboardingPresenter, Route route) {
        this.kind = 0;
        this.owner = onboardingPresenter;
    }
}
