/*
 * Resolves payment providers for cards. Mode 1 takes a CardMethods and returns the provider
 * already in the card store for that card. Only when none is there does it build one: each method
 * group goes through mode 0, results are grouped into a map, passed through a DispatchingCallback
 * and DispatchFunction, then handed to SingleFlatMapFunction mode 0. Mode 0 expands one
 * MethodGroup's items into Maybes.
 */
package app.dispatch5;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCollectSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Optional;

import app.places.FunctionAdapter;
import app.registry.CardMethods;
import app.registry.MethodGroup;
import checkout.PaymentProvider;
import app.dispatch4.DispatchingCallback;
import repository.CardStoreRepository;

public final class ProcessOrderFunction implements Function {
    public final int mode;
    public final CheckoutController controller;
    public final boolean allowNative;

    public ProcessOrderFunction(CheckoutController checkoutController, boolean allowNative, int mode) {
        this.mode = mode;
        this.controller = checkoutController;
        this.allowNative = allowNative;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                MethodGroup methodGroup = (MethodGroup) obj;
                CheckoutController checkoutController = this.controller;
                checkoutController.getClass();
                ArrayList arrayList = methodGroup.items;
                // A null item list gives an empty Observable. Otherwise each item is flat-mapped
                // to a Maybe, and items whose Maybe is empty contribute nothing.
                return arrayList == null ? ObservableEmpty.INSTANCE : Observable.fromIterable(arrayList).flatMapMaybe(new com.google.firebase.messaging.h_2(3, checkoutController, methodGroup, this.allowNative));
            default:
                CardMethods cardMethods = (CardMethods) obj;
                CheckoutController orderController = this.controller;
                orderController.getClass();
                // The store lookup runs when apply is called, not at subscription, so this
                // Observable does not see a provider stored afterwards.
                Maybe provider = Maybe.fromOptional(Optional.ofNullable((PaymentProvider) ((CardStoreRepository) orderController.containerSet).store.providers.get(cardMethods.card)));
                ArrayList arrayList2 = cardMethods.methods;
                // No methods gives an empty map without running mode 0. Otherwise groups run with
                // unbounded concurrency, and the map is built from each group's single collected
                // result.
                Single collected = (arrayList2 == null || arrayList2.isEmpty()) ? Single.just(Collections.emptyMap()) : Observable.fromIterable(arrayList2).flatMap(new ProcessOrderFunction(orderController, this.allowNative, 0), Integer.MAX_VALUE).groupBy(new FunctionAdapter(21)).flatMapSingle((Function) new FunctionAdapter(22)).toMap(new FunctionAdapter(23), new FunctionAdapter(24));
                DispatchingCallback dispatchingCallback = new DispatchingCallback(28, orderController, cardMethods);
                collected.getClass();
                SingleFlatMap singleFlatMap = new SingleFlatMap(collected, dispatchingCallback);
                DispatchFunction dispatchFunction = new DispatchFunction(cardMethods, 2);
                SingleMap singleMap = new SingleMap(singleFlatMap, dispatchFunction);
                // switchIfEmpty subscribes to the build chain only when no provider was found, so
                // nothing is built for a stored card. Either way, exactly one provider or one
                // error is emitted.
                return provider.switchIfEmpty(new SingleFlatMap(singleMap, new SingleFlatMapFunction(orderController, 0))).toObservable();
        }
    }
}
