/*
 * Turns saved-place and navigation events into reactive streams for a SavedPlaceStore, with kind
 * picking the mapping that apply uses. Several kinds first run a dispatch action with code 10 on
 * the store's repository and emit only after it completes, so an error there ends the stream with
 * no emission. test passes items only while the owner is not busy.
 */
package app.navigation;

import app.cards.CardFields;


import app.flow.DispatchAction;
import app.flow.SwitchSupplier;

import app.recycler.ItemSource;

import app.search.DispatchingConsumer;

import app.tracking.SingletonHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public final class DeepLinkMapper implements Function, Predicate {
    public final SavedPlaceStore owner;
    public final int kind;

    public DeepLinkMapper(SavedPlaceStore savedPlaceStore, int i) {
        this.kind = i;
        this.owner = savedPlaceStore;
    }

    @Override
    public Object apply(Object obj) throws Throwable {
        final int i = this.kind;
        SavedPlaceStore savedPlaceStore = this.owner;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                // The place source is resolved inside the callable, so it is first obtained when
                // the Single is subscribed; the entry is then looked up by the delivered index.
                Single single = Single.fromCallable(() -> {
                    ItemSource itemSource = (ItemSource) savedPlaceStore.placeSource.get();
                    return (CardFields) itemSource.store.entries.get(num);
                });

                // doOnError logs the index and throwable through ActionConsumer kind 0 but does
                // not swallow the error, which still reaches the Maybe's subscriber.
                return new SingleDoOnError<>(single, new ActionConsumer(0, savedPlaceStore, num)).toMaybe();
            case 1:
                NavigationInfo navigationInfo1 = (NavigationInfo) obj;
                return Completable.fromAction(new DispatchAction(10, savedPlaceStore.repository, navigationInfo1))
                        .andThen(Observable.just(navigationInfo1));
            case 2:
                NavigationInfo navigationInfo = (NavigationInfo) obj;
                // Observable.just rejects null, so the link must carry a promo parameter; without
                // one this throws instead of emitting.
                return Completable.fromAction(new DispatchAction(10, savedPlaceStore.repository, navigationInfo)).andThen(
                        Observable.just((String) navigationInfo.params.get("promo")));
            case 3:
                NavigationInfo navigationInfo2 = (NavigationInfo) obj;
                // Errors from the deferred lookup go to DispatchingConsumer and then become plain
                // completion, so a failure yields no item and does not end the outer stream.
                return Maybe.defer(new SwitchSupplier(1, savedPlaceStore, navigationInfo2)).doOnError(new DispatchingConsumer(savedPlaceStore, 2)).onErrorComplete();
            case 5:
                NavigationInfo navigationInfo5 = (NavigationInfo) obj;
                return Completable.fromAction(new DispatchAction(10, savedPlaceStore.repository, navigationInfo5))
                        .andThen(Observable.just(SingletonHolder.INSTANCE));
            case 6:
                NavigationInfo navigationInfo6 = (NavigationInfo) obj;
                return Completable.fromAction(new DispatchAction(10, savedPlaceStore.repository, navigationInfo6))
                        .andThen(Observable.just(navigationInfo6));
            // Handles kind 7, the one SavedPlaceStore uses, as well as kind 4 and any other code
            // without its own case.
            default:
                NavigationInfo navigationInfo3 = (NavigationInfo) obj;
                // Saved-page links take their parameters from the query of the stored short link.
                if(navigationInfo3.params.containsKey("NAVIGATION_INFO_TYPE") &&
                        ((String)navigationInfo3.params.get("NAVIGATION_INFO_TYPE")).
                                equals("NAVIGATE_TO_SAVED_PAGE_TYPE")) {
                    HashMap hashMap = new HashMap();
                    String query;
                    // An unparsable stored link, or one without a query, emits nothing, so that
                    // navigation is dropped.
                    try {
                        query = new URL(savedPlaceStore.session.preferences.getString("short_link_tag", "")).getQuery();
                    } catch (MalformedURLException e) {
                        return Observable.empty();
                    }
                    if (query == null) {
                        return Observable.empty();
                    }
                    // Pairs are split on & and then on =; a pair without = maps to null and only
                    // the part after the first = is kept, so a=1&b&c=2=3 gives a to 1, b to null
                    // and c to 2, and a repeated key keeps its last value.
                    for ( String keyValue : query.split("&")) {
                        String[] split = keyValue.split("=");
                        hashMap.put(split[0], split.length > 1 ? split[1] : null);
                    }
                    navigationInfo3 = new NavigationInfo(hashMap);
                }
                return Observable.just(navigationInfo3);
        }
    }

    @Override
    public boolean test(Object obj ){
        // Returns false while the owner's busy flag is set, so a filter using this drops items for
        // that time.
        return !owner.busy;
    }
}
