package app.payment.screen;

import app.core.AppContext;
import app.form.CheckField;
import app.form.FieldStore;
import app.form.FlagField;

import app.binding.FieldBinding;

import screens.StatusScreen;

import state.StateHolder;

/**
 * Screen model of the operation screen (app.presentation2.ScreenPresenter's other modes). Its
 * presenter's createPresenter assigns every field; its status line tells whether the loading flag is on.
 */
public final class PaymentScreen extends StatusScreen {
    public FieldStore exitField;
    public StateHolder primaryButton;
    public StateHolder secondaryButton;
    public StateHolder tertiaryButton;
    public FlagField demoFlag;
    public CheckField featureCheck;
    public FlagField loadingFlag;
    public StateHolder addressState;
    public FieldStore dateField;
    public FieldStore timeField;

    public PaymentScreen(AppContext context) {
        super(context, new FieldBinding(15));
    }
}
