package app.payment.selection;

import app.inject.PaymentSelectionPresenter;

import java.util.function.Consumer;

import state.PassengerScreenStateHolder;

/**
 * Told of a row the user chose on the payment selection screen: index 0 on the wallet list, 1 on
 * the action list. The row goes out through that list's selectionSubject.
 */
public final class SelectionListener implements Consumer<Object> {
    public final PaymentSelectionPresenter presenter;
    public final int index;

    public SelectionListener(PaymentSelectionPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void accept(Object row) {
        PaymentSelectionView view = (PaymentSelectionView) presenter.presenter;
        PassengerScreenStateHolder list;
        switch (index) {
            case 0: list = view.selectionList; break;
            case 1: list = view.actionList; break;
            default: throw new IllegalStateException("Unknown SelectionListener index " + index);
        }
        list.selectionSubject.onNext(row);
    }
}
