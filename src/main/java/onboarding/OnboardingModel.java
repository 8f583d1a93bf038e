/*
 * Holds the onboarding screen's state objects: header, body and footer text, two step controllers,
 * and two value slots. The first slot later holds the step count; the second starts with a
 * LoadResult.
 */
package onboarding;

import presenter.BaseScreenModel;

import app.core.AppContext;
import state.ContentState;
import state.PassengerScreenController;
import state.StateHolder;
import state.ValueState;

/**
 * All fields stay null until OnboardingFlow.createPresenter assigns them.
 */
public final class OnboardingModel extends BaseScreenModel {
    public StateHolder headerState;

    public StateHolder bodyState;

    public ContentState footerState;

    public PassengerScreenController firstStep;

    public PassengerScreenController secondStep;

    public ValueState firstSlot;

    public ValueState secondSlot;

    public OnboardingModel(final AppContext route) {
        super(route);
    }
}
