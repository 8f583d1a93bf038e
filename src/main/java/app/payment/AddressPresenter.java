/*
 * Drives an address entry screen: typed text becomes place searches, a tapped result is resolved
 * into a full point, and a separate event opens another screen to pick an address and waits for
 * its result. initDependencies builds and labels the view binding and stores the location API and
 * repository that onStart's streams and onEvent rely on, so it has to run before either. Both rx
 * chains read controller.events, dispatch through ResultMapper and ResultConsumer by case number,
 * and are held in compositeDisposable so they end with the screen. selectedAddress is the shared
 * state, seeded by the constructor and then cleared or passed on by onEvent.
 */
package app.payment;

import app.address.AddressScreenPresenter;
import app.routing.Route;
import app.core.UiEvent;
import app.di.AppComponent;
import app.flow.AddressSupplier;
import factory.Dependencies;
import factory.ResultHandler;
import app.flow.ResultUnwrapper;
import app.forms.AddressScreenState;
import app.stops.StopMapper;
import app.model.AddressBuilder;
import app.payment.events.AddressEvent;
import app.payment.events.AddressEventType;
import app.payment.ui.AddressCommand;
import location.LocationApi;
import app.order.flow.OrderScreen;
import app.review.SelectionStore;
import app.context.ScreenContext;
import app.state.StateFactory;
import app.text.ScreenTexts;
import app.util.helpers.Utils;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

import java.util.List;

public final class AddressPresenter extends OrderScreen {
    public AddressBuilder selectedAddress;
    public List addressList;
    public LocationApi locationHandle;
    public Dependencies addressRepository;

    public AddressPresenter(ScreenContext baseScreen, AddressBuilder addressBuilder) {
        super(baseScreen);
        this.stateFactory = new StateFactory(25);
        this.selectedAddress = addressBuilder;
        // The address value is posted to the view only when both the builder and its address are
        // non-null; a null builder still becomes selectedAddress.
        if (!(addressBuilder == null || addressBuilder.address == null)) {
            postCommand(AddressCommand.SET_ADDRESS_VALUE, addressBuilder.address);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Observable events = this.controller.events;
        Observable queries = new ObservableFilter<>(events, new StreamFunctions(11)).map(new StreamFunctions(12));
        // distinctUntilChanged drops a query equal to the previous one, and switchMap (the default
        // case of ResultMapper, the place search) drops an older search's results once a newer
        // query arrives, so only the latest text's results reach the consumers.
        Disposable hintsDisposable = queries.distinctUntilChanged(Functions.identity()).doOnNext(new ResultConsumer(this, 2)).switchMap(new ResultMapper(this, 2)).doOnNext(new ResultConsumer(this, 3))
                .doOnNext(new ResultConsumer(this, 4)).subscribe(new ResultConsumer(this, 5));
        StreamFunctions selectionFilter = new StreamFunctions(13);
        // Selection chain: ResultMapper case 0 turns the tapped index into that entry of
        // addressList, so the list must already hold the index; case 1 resolves the point, and
        // switchMap abandons a pending resolve when another item is tapped.
        Disposable[] disposables = {hintsDisposable,
                new ObservableFilter<>(this.controller.events, selectionFilter).map(new ResultMapper(this, 0)).switchMap(new ResultMapper(this, 1)).subscribe(new ResultConsumer(this, 1))};
        compositeDisposable.addAll(disposables);
    }

    @Override
    public final void initDependencies(AppComponent appComponent) {
        AppComponent appComponent2 = (AppComponent) appComponent.parent;
        // The account manager comes from the parent component, while the selection store comes
        // from appComponent itself.
        Route accountManager = appComponent2.getAccountManager();
        Utils.requireNonNullReturn(accountManager);
        AddressScreenPresenter addressScreenPresenter = new AddressScreenPresenter(accountManager, 3);
        ScreenTexts createModel = addressScreenPresenter.createModel();
        AddressScreenState addressScreenState = (AddressScreenState) addressScreenPresenter.root;
        addressScreenState.cancel.setIcon(addressScreenPresenter.icons.getIcon("CROSS"));
        addressScreenState.cancel.setLabel(addressScreenPresenter.translations.current().cancelLabel());
        addressScreenState.input.setHint(createModel.addressInputHint());
        addressScreenState.input.setMaxLength(321);
        addressScreenState.save.setText(createModel.saveLabel());
        addressScreenState.listView.setItems(new StopMapper(26));
        addressScreenPresenter.selectionStore = (SelectionStore) appComponent.selectionStoreProvider.get();
        this.presenter = addressScreenPresenter;
        // locationHandle is what ResultMapper uses for both the search and the resolve calls.
        this.locationHandle = appComponent2.getLocationApi();
        Dependencies dependencies = ((com.google.firebase.messaging.q_2) appComponent.flowModule).d();
        Utils.requireNonNullReturn(dependencies);
        this.addressRepository = dependencies;
    }

    @Override
    public final void onEvent(UiEvent addressEvent) {
        // Branches follow the ordinal of the event type, so reordering that enum's constants
        // changes which action runs; ordinal 1 and any other value are ignored.
        switch (((AddressEventType) ((AddressEvent) addressEvent).type).ordinal()) {
            case 0:
                this.selectedAddress = null;
                refresh();
                return;
            case 1:
            default:
                return;
            case 2:
                Dependencies addressRepository = this.addressRepository;
                AddressBuilder selectedAddress = this.selectedAddress;
                // The picker is given the current selectedAddress, which is null after an ordinal
                // 0 event.
                AddressSupplier addressSupplier = new AddressSupplier(addressRepository, selectedAddress, 2);
                ResultHandler resultListener = new ResultHandler(addressRepository, 14);
                Maybe maybe = addressRepository.router.openForResult(this, addressSupplier, resultListener);
                ResultUnwrapper resultUnwrapper = new ResultUnwrapper(0);
                // The Maybe from openForResult is flattened by ResultUnwrapper and handed to
                // ResultConsumer case 0; keeping the disposable lets the wait be cancelled along
                // with the screen.
                Disposable[] disposables = {new MaybeFlatten<>(maybe, resultUnwrapper).subscribe(new ResultConsumer(this, 0))};
                this.compositeDisposable.addAll(disposables);
                return;
        }
    }
}
