/*
 * An Rx Consumer that updates an AddressPresenter according to caseId. Cases 0 and 1 store an
 * address and refresh, 2 and 3 show and hide progress, 4 stores the hint list, and any other case
 * posts the hints.
 */
package app.payment;

import app.model.AddressBuilder;
import app.payment.ui.AddressCommand;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ResultConsumer implements Consumer {
    public final AddressPresenter owner;

    public ResultConsumer(AddressPresenter addressPresenter, int caseId) {
        this.caseId = caseId;
        this.owner = addressPresenter;
    }

    @Override
    public final void accept(Object value) {
        Object result;
        switch (this.caseId) {
            // Receives the address returned by the opened screen, or by resolving a selection, and
            // refreshes the view.
            case 0: {
                result = (AddressBuilder) value;
                AddressBuilder ab = (AddressBuilder) result;
                this.owner.selectedAddress = ab;
                this.owner.refresh();
                return;
            }
            case 1: {
                result = (AddressBuilder) value;
                AddressBuilder ab = (AddressBuilder) result;
                this.owner.selectedAddress = ab;
                this.owner.refresh();
                return;
            }
            case 2:
                result = (String) value;
                this.owner.postCommand(AddressCommand.SHOW_PROGRESS, Boolean.TRUE);
                return;
            // Hides progress once a hint list has arrived.
            case 3:
                result = (List) value;
                this.owner.postCommand(AddressCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            // Stores the list so ResultMapper case 0 can later index into it.
            case 4:
                result = (List) value;
                this.owner.addressList = (List) result;
                return;
            default:
                result = (List) value;
                this.owner.postCommand(AddressCommand.SHOW_HINTS, (List) result);
        }
    }

    /**
     * Assigned once in the constructor and chooses the branch in accept.
     */
    public final int caseId;
}
