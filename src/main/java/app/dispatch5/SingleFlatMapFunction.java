/*
 * Two steps of the provider pipeline that share the controller's CardStoreRepository. Mode 0 takes
 * a freshly built PaymentProvider, wraps a DispatchAction on the card store with it, and passes
 * both through ChainFunction. Any other mode turns a card collection into one list of providers
 * via ProcessOrderFunction mode 1.
 */
package app.dispatch5;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Objects;

import java.util.Collection;

import app.flow.DispatchAction;
import app.signup.ChainFunction;
import checkout.PaymentProvider;
import repository.CardStoreRepository;
import stores.CardStore;

public final class SingleFlatMapFunction implements Function {
    public final int mode;
    public final CheckoutController controller;

    public SingleFlatMapFunction(CheckoutController checkoutController, int mode) {
        this.mode = mode;
        this.controller = checkoutController;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                PaymentProvider provider = (PaymentProvider) obj;
                CheckoutController checkoutController = this.controller;
                checkoutController.getClass();
                Single just = Single.just(provider);
                CardStoreRepository storeRepository = (CardStoreRepository) checkoutController.containerSet;
                CardStore cardStore = storeRepository.store;
                cardStore.getClass();
                DispatchAction dispatchAction = new DispatchAction(13, cardStore, provider);
                Completable completable = Completable.fromAction(dispatchAction);
                Objects.requireNonNull(completable);
                // onErrorComplete turns a failure of the store action into completion, so the
                // Completable given to ChainFunction never errors.
                return just.flatMap(new ChainFunction(completable.onErrorComplete(), 6));
            default:
                Collection collection = (Collection) obj;
                CheckoutController listController = this.controller;
                listController.getClass();
                // Cards resolve concurrently, so the list follows completion order. An empty
                // collection gives an empty list, and an error from any card fails the whole list.
                return Observable.fromIterable(collection).flatMap(new ProcessOrderFunction(listController, false, 1), Integer.MAX_VALUE).toList().toObservable();
        }
    }
}
