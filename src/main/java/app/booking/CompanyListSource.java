package app.booking;

import app.accounts.AccountSource;
import app.dispatch.PairCombiner;
import app.dispatch5.CaseDispatcher;
import app.dispatch5.WalletService;
import app.factory.ListMapper;
import app.holder.CallbackAdapter;
import app.instrument.FunctionDispatcher;
import app.logging.EventTracker;
import app.model.Card;
import app.referrer.InstallReferrerListener;
import app.wrapper.MultiRoleWrapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;
import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable;

import java.util.Optional;

import java.util.Collections;
import java.util.List;

/**
 * Supplies companies either for all accounts or for one card.
 */
public final class CompanyListSource {
    public static final EventTracker LOG = EventTracker.forClass(CompanyListSource.class);

    public final MultiRoleWrapper client;
    public final InstallReferrerListener companyStore;
    public final WalletService addressProvider;

    public CompanyListSource(MultiRoleWrapper client, 
                             InstallReferrerListener companyStore, 
                             WalletService addressProvider) {
        this.client = client;
        this.companyStore = companyStore;
        this.addressProvider = addressProvider;
    }

    /**
     * Account and company streams are merged by PairCombiner kind 7.
     */
    public final Observable loadAll() {
        Observable observable =
                Observable.combineLatest(
                        ((AccountSource) this.client.target)
                                .observe().map(new FunctionDispatcher(16)).startWithItem(Optional.empty()),
                        this.companyStore.observeItems()
                                .map(new ListMapper(12)).startWithArray(new List[]{Collections.emptyList()}),
                        new PairCombiner(7));
        return observable.distinctUntilChanged();
    }

    public final Observable loadFor(Card card) {
        Observable observable;
        // A null card falls back to the combined stream of all companies.
        if (card == null) {
            observable = loadAll();
        } else {
            Maybe companies = new MaybeMapOptional(addressProvider.findWallet(card), new CaseDispatcher(6));
            // Failures are logged and treated as an empty list.
            Single single = companies.doOnError(new ErrorLogConsumer(0))
                    .onErrorComplete().defaultIfEmpty(Collections.emptyList());
            observable = new SingleFlatMapObservable<>(single, new CallbackAdapter(this, 2));
        }
        return observable;
    }

    /**
     * The payment methods of the selected wallet (card) as a list: what its lookup finds, as in
     * loadFor but without the companies' fallback; none when that finds nothing or no wallet is selected.
     */
    public final Observable select(Card card) {
        Maybe methods = card == null ? Maybe.empty() : new MaybeMapOptional(addressProvider.findWallet(card), new CaseDispatcher(6));
        return methods.doOnError(new ErrorLogConsumer(0)).onErrorComplete().defaultIfEmpty(Collections.emptyList()).toObservable();
    }

    /**
     * The place a location point of the route stands for, as its lookup: the address the point was
     * built with, or nothing when it has none (the point then stays as picked).
     */
    public final Maybe topUpLocation(app.model.AddressBuilder point) {
        app.model.Address3 address = point.address;
        return address != null ? Maybe.just(address) : Maybe.empty();
    }
}
