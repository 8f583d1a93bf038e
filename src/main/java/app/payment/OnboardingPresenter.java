/*
 * One presenter class serves two screens chosen by mode: 0 shows an onboarding screen with a back
 * button, and any other value shows a flow built from the parent's step provider. Each overridden
 * method switches on mode, so a new mode value falls into the default branches for events and
 * dependencies. Only mode 1 gets its own state factory and, in onStart, an info command naming the
 * single SAFETY step. Both screens refresh on their EXIT event.
 */
package app.payment;

import app.presentation.ScreenBinding;
import app.routing.Route;
import app.core.UiEvent;
import app.di.AppComponent;
import onboarding.OnboardingFlow;
import app.onboarding.OnboardingState;
import app.payment.events.OnboardingEvent;
import app.payment.events.OnboardingEventType;
import app.payment.events.SafetyEvent;
import app.payment.events.SafetyEventType;
import app.payment.ui.OnboardingCommand;
import app.payment.ui.OnboardingInfo;
import app.payment.ui.OnboardingStep;
import app.order.flow.OrderScreen;
import app.context.ScreenContext;
import threading.MainHandler;
import app.state.StateFactory;
import app.util.helpers.Utils;

import java.util.LinkedList;

public final class OnboardingPresenter extends OrderScreen {
    public final int mode;

    public OnboardingPresenter(ScreenContext baseScreen, int mode) {
        // the mode must be known before the base constructor takes the screen's dependencies (initDependencies)
        this.mode = mode;
        super(baseScreen);
        // Only mode 1 replaces the state factory; other modes leave stateFactory as it stands
        // after the base constructor.
        switch (mode) {
            case 1:
                this.stateFactory = new StateFactory(6);
        }
    }

    @Override
    public final void onEvent(UiEvent uiEvent) {
        // The event class is taken from mode: mode 0 casts to OnboardingEvent and any other mode
        // to SafetyEvent, so an event of the other kind throws ClassCastException.
        switch (mode) {
            case 0:
                if (((OnboardingEvent) uiEvent).type == OnboardingEventType.EXIT) {
                    refresh();
                    return;
                }
                return;
            default:
                if (((SafetyEvent) uiEvent).type == SafetyEventType.EXIT) {
                    refresh();
                    return;
                }
                return;
        }
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        switch (mode) {
            case 0: {
                Route accountManager = ((AppComponent) appComponent.parent).getAccountManager();
                Utils.requireNonNullReturn(accountManager);
                ScreenBinding screenBinding = new ScreenBinding(accountManager, 3);
                OnboardingState onboardingState = (OnboardingState) screenBinding.root;
                onboardingState.cancel.setIcon(screenBinding.icons.getIcon("ARROW_LEFT"));
                onboardingState.cancel.setLabel(screenBinding.translations.current().backLabel());
                onboardingState.title.setText(screenBinding.createModel().onboardingTitle());
                this.presenter = screenBinding;
                return;
            }
            default: {
                AppComponent parent = (AppComponent) appComponent.parent;
                Route accountManager = parent.getAccountManager();
                Utils.requireNonNullReturn(accountManager);
                // The step handler comes from the parent component rather than from appComponent.
                MainHandler stepProvider = (MainHandler) parent.stepProvider.get();
                Utils.requireNonNullReturn(stepProvider);
                this.presenter = new OnboardingFlow(accountManager, stepProvider);
                return;
            }
        }
    }

    @Override
    public void onStart() {
        switch (mode) {
            // super.onStart runs first in both branches; modes other than 1, including 0, post no
            // onboarding info.
            case 1:
                super.onStart();
                LinkedList safetySteps = new LinkedList();
                safetySteps.add(OnboardingStep.SAFETY);
                this.postCommand(OnboardingCommand.SET_ONBOARDING_INFO, new OnboardingInfo(safetySteps));
                return;
            default:
                super.onStart();
                return;
        }
    }
}
