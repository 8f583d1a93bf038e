/*
 * Serves the checkout view model as both an RxJava predicate and a mapper, with the kind choosing
 * the branch. The predicate requires that the owner's restriction prompt is absent or unfinished,
 * and for every kind but 0 also that a location is selected. The mapper turns location items, card
 * collections and lists into favorites lookups, wallet lookups or card use-case flows. Kinds 0, 1
 * and any unlisted kind map to a source lookup that falls back to a deferred fetch.
 */
package app.payment;

import analytics.Analytics;
import factory.IndexedScreenSupplier;
import cards.CardMappers;
import factory.ScreenHandler;
import cards.CardUseCase;
import favorites.FavoritesStore;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import app.wallet.CardItem;
import location.LocationItem;
import java.util.Collection;
import java.util.List;
import mappers.CardFetcher;
import mappers.CardMapper;
import metrics.EventIds;
import app.model.CancelDetails;
import app.model.Card;
import app.flow.CachedRepository;
import app.order.RootFlow;
import app.registry.PaymentType2;
import responses.LookupSource;
import ui.ViewModelCallable;

public final class WalletCardActions implements Predicate, Function {

    public final int kind;
    public final CheckoutViewModel owner;
    public WalletCardActions(CheckoutViewModel owner, int kind){
        this.kind=kind;
        this.owner = owner;
    }


    /**
     * The argument is cast to CancelDetails, so any other non-null type fails with
     * ClassCastException; the answer otherwise depends only on the owner's state.
     */
    @Override
    public boolean test(Object o) {
        CancelDetails payType = (CancelDetails) o;
        switch (kind){
            default: {
                RootFlow prompt = owner.restrictionPrompt;
                return (prompt == null || !prompt.finished) &&
                        owner.selectedLocation != null;
            }
            case 0:
                // Kind 0 passes when there is no prompt or it is unfinished, without requiring a
                // selected location.
                return !(owner.restrictionPrompt != null && owner.restrictionPrompt.finished);
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind){
            case 2: {
                final LocationItem item = (LocationItem) o;
                return owner.favoritesStore.loadOrReturn(item);
            }
            case 3: {
                final LocationItem locationItem = (LocationItem) o;
                return owner.favoritesStore.resolveDefault(locationItem, new TripCardsFunction(owner, 0));
            }
            case 4: {
                final Collection cardItemCollection = (Collection) o;
                // Only the first card in the collection's iteration order is used; an empty
                // collection sends a null card to findWallet.
                Card card = cardItemCollection.isEmpty() ? null : ((CardItem) cardItemCollection.iterator().next()).card;
                return owner.walletService.findWallet(card);
            }
            case 5: {
                final List locationItems = (List) o;
                int eventId = EventIds.ID;
                Analytics.logEvent("DEV_Deep_Link_Card_Add");
                Maybe maybe = owner.onboardingUseCase.resolveWith(owner, locationItems);
                // Dropping the resolved value leaves a Completable that completes when the use
                // case succeeds or ends empty, and errors when it fails.
                return new MaybeIgnoreElementCompletable<>(maybe);
            }
            case 6: {
                final LocationItem item1 = (LocationItem) o;
                // TripCardsFunction kind 1 takes its default branch, so fetched lists go straight
                // to the use case's resolveWith.
                return FavoritesStore.fetch(item1, new ViewModelCallable(owner, 8), new TripCardsFunction(owner, 1));
            }
            case 7: {
                final LocationItem item2 = (LocationItem) o;
                Completable completable;
                // Coupon payments and all other payment types complete through different supplier
                // and handler pairs.
                if (item2.paymentType.equals(PaymentType2.BY_COUPON)) {
                    CardUseCase useCase = owner.onboardingUseCase;
                    completable = useCase.complete(owner, new IndexedScreenSupplier(useCase, item2, 3), new ScreenHandler(useCase, 12)); // the coupon top-up's page, as the wallet's (18 is the Pix account page)
                } else {
                    CardUseCase useCase = owner.onboardingUseCase;
                    // the card top-up's page, as the wallet's (10 is the top-up's status)
                    completable = useCase.complete(owner, new IndexedScreenSupplier(useCase, item2, 2), new ScreenHandler(useCase, 7));
                }
                return completable;
            }
            default: {
                final CancelDetails searchLocationItem = (CancelDetails) o;
                CachedRepository repository = owner.nearbyRepository;
                // The repository source must be a LookupSource, or this cast throws.
                Maybe maybe = ((LookupSource) repository.source).request(searchLocationItem, 1000L);
                CardMappers mapper = new CardMappers(14);
                Maybe mapped = new MaybeMap<>(maybe, mapper);
                CardFetcher fetcher = new CardFetcher(repository, searchLocationItem, 0);
                // SingleDefer delays creation, so CardFetcher runs only when the lookup completes
                // empty, not when the lookup returns a value.
                Single single = mapped.switchIfEmpty(new SingleDefer<>(fetcher));
                CardMapper cardMapper = new CardMapper(searchLocationItem, 2);
                // The result is exposed as an Observable that emits the single mapped value or the
                // error.
                return new SingleMap<>(single, cardMapper).toObservable();
            }
        }
    }
}
