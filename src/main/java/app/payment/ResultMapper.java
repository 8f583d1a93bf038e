/*
 * Serves as the rx mapping function for AddressPresenter's streams and picks its work by caseId:
 * case 0 looks up the selected index in addressList, case 1 resolves a point through the location
 * API, and every other value runs a place search for a query string. Cases other than 0 return
 * Observables that deliver on the main thread, the form switchMap needs.
 */
package app.payment;

import app.core.UiEvent;
import places.AddressPoint;
import app.screen.PointMapper;
import app.rx.MainSchedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public final class ResultMapper implements Function {
    public final AddressPresenter owner;

    public ResultMapper(AddressPresenter addressPresenter, int i) {
        this.caseId = i;
        this.owner = addressPresenter;
    }

    @Override
    public final Object apply(final Object obj) {
        switch (caseId) {
            case 0: {
                final UiEvent event = (UiEvent) obj;
                final Integer selectedIndex = (Integer) event.payload;
                // The event payload must be an Integer index within addressList, or get throws.
                return (AddressPoint) this.owner.addressList.get(selectedIndex);
            }
            case 1: {
                final AddressPoint addressPoint = (AddressPoint) obj;
                final AddressPresenter presenter = owner;
                return presenter.locationHandle.resolve(addressPoint.id).map(new PointMapper(8, presenter, addressPoint)).observeOn(MainSchedulers.mainThread).toObservable();
            }
            default: {
                final String query = (String) obj;
                final Single single = owner.locationHandle.search(1, query);
                final WalletStreamFunctions streamFunctions = new WalletStreamFunctions(10);
                return new SingleMap<>(single, streamFunctions).observeOn(MainSchedulers.mainThread).toObservable();
            }
        }
    }

    public final int caseId;
}
