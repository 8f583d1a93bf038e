package app.presentation.bindings;

import app.presentation.ViewField;

import presenter.BaseScreenModel;

import app.core.AppContext;
import state.ButtonHolder;
import state.PassengerScreenController;
import state.PassengerScreenStateHolder;
import state.StateHolder;

/**
 * Its holders stay null until BonusPresenter.createPresenter assigns them. Actions and events must not
 * touch them before that.
 */
public final class BonusScreenState extends BaseScreenModel {
    public StateHolder headerText;
    public StateHolder footerText;
    public StateHolder amountText;
    public PassengerScreenController exitButton;
    public PassengerScreenController skipButton;
    public ButtonHolder confirmButton;
    public PassengerScreenStateHolder bonusList;
    /** The elements as the payment BonusPresenter sets them. */
    public final ViewField title = new ViewField();
    public final ViewField footer = new ViewField();
    public final ViewField button = new ViewField();
    public final ViewField value = new ViewField();
    public final ViewField accept = new ViewField();
    public final ViewField list = new ViewField();

    public BonusScreenState(AppContext screenContext) {
        super(screenContext);
    }
}
