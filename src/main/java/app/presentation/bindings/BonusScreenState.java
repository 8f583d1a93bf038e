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
    /** How the bonus list's rows show their amounts, as the payment BonusPresenter sets it (its items: a BonusItemsAdapter). */
    public final ViewField list = new ViewField();

    public BonusScreenState(AppContext screenContext) {
        super(screenContext);
    }
}
