/*
 * Supplies the stream of companies shown for booking. Without a card it joins the account source's
 * stream with the company store's items through a pair combiner. With a card it asks the wallet
 * service for that card's companies, settles the lookup into one list and hands it to a callback
 * adapter bound to this source to build the returned stream.
 */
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

    public final Observable loadAll() {
        // Each input is mapped and then given an empty value of its own kind, Optional.empty() for
        // the account and an empty list for the companies, before PairCombiner(7) joins them.
        Observable observable =
                Observable.c(
                        ((AccountSource) this.client.target)
                                .observe().z(new FunctionDispatcher(16)).E(Optional.empty()),
                        this.companyStore.observeItems()
                                .z(new ListMapper(12)).D(new List[]{Collections.emptyList()}),
                        new PairCombiner(7));
        return observable.i(Functions.a);
    }

    public final Observable loadFor(Card card) {
        Observable observable;
        // A null card falls back to the full list from loadAll instead of a card lookup.
        if (card == null) {
            observable = loadAll();
        } else {
            // MaybeMapOptional applies CaseDispatcher(6), which must return an Optional, and an
            // empty Optional leaves the Maybe empty. ErrorLogConsumer(0) logs through this class's
            // LOG as an error, since kind 0 gets the default logger.
            Maybe companies = new MaybeMapOptional<>(addressProvider.findCompanies(card), new CaseDispatcher(6));
            // Failures are logged and treated as an empty list.
            Single single = companies.f(new ErrorLogConsumer(0))
                    .r(Functions.f).b(Collections.emptyList());
            observable = new SingleFlatMapObservable<>(single, new CallbackAdapter(this, 2));
        }
        return observable;
    }
}
