package app.payment.selection;

import app.core.AppContext;
import app.dialogs.DialogView;

import java.util.function.Function;

import presenter.BaseScreenModel;

import state.PassengerScreenController;
import state.PassengerScreenStateHolder;
import state.StateHolder;

import widgets.IconButton;
import widgets.StatusBar;

/**
 * The payment selection screen's model: its back or close button, the about button, the title,
 * the wallet and action lists, its sheets and its message bar. The title and lists are made by
 * PaymentSelectionPresenter.createPresenter.
 */
public final class PaymentSelectionView extends BaseScreenModel {
    public final IconButton tripOptions;
    public final PassengerScreenController paymentPresenter;
    public final DialogView dialog;
    public final StatusBar messageView;
    public StateHolder titleView;
    public PassengerScreenStateHolder selectionList;
    public PassengerScreenStateHolder actionList;

    public PaymentSelectionView(AppContext context) {
        super(context);
        this.tripOptions = new IconButton(this, Function.identity());
        this.paymentPresenter = new PassengerScreenController(this, Function.identity());
        this.dialog = new DialogView(this, Function.identity());
        this.messageView = new StatusBar(this, Function.identity());
    }
}
