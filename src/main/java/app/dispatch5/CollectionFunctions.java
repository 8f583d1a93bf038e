/*
 * Works as several RxJava function and predicate objects in one class, with the kind number given
 * at construction choosing what the one-argument apply and test do. The one-argument apply turns
 * collections into non-empty flags, card sets or a merged delete result, and reads the primary or
 * secondary setting out of various result wrappers as an Optional. The two- and four-argument
 * apply ignore kind: one copies a list minus excluded entries, the other filters card options and
 * their amounts and reduces them to one pick. A caller must pair a kind with the matching method
 * and input type, or a cast fails with ClassCastException.
 */
package app.dispatch5;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.fetch.FetchResult;
import app.filtering.ExclusionFilter;
import app.mapping.Mappers;
import app.model2.StatusResult;
import app.query.QueryResult;
import app.refresh.RefreshResult;
import app.registry.CardStatus;
import app.registry.OperationResult;
import app.tracking.SingletonHolder;
import checkout.CardOption;
import app.wallet.CardEntry;
import app.wrapper2.ValueHolder;

import payment.AppSettings;
import payment.SavedCard;

import model.Money;

import app.util.CollectionUtils;
import app.handlers.NoOpHandler;

public final class CollectionFunctions implements Function, BiFunction, Predicate, Function4 {
    /**
     * Read only by the one-argument apply and by test; kinds not handled by a method fall to its
     * default branch.
     */
    public final int kind;

    public CollectionFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // XOR with true negates isEmpty, so [a] gives true and [] gives false; kinds 1 and
                // 27 do the same.
                return true ^ ((Collection) obj).isEmpty();
            case 1:
                return true ^ ((Collection) obj).isEmpty();
            case 2:
                HashSet hashSet = new HashSet();
                // Kind 2 keeps the card of each entry with at least one item; the HashSet
                // collapses entries that share a card, so two such entries for one card yield a
                // set of size 1.
                for (CardEntry entry : (Collection<CardEntry>) obj) {
                    if (!entry.items.isEmpty()) {
                        hashSet.add(entry.card);
                    }
                }
                return hashSet;
            case 4:
                return SingletonHolder.INSTANCE;
            case 7:
                return ((AppSettings) ((SavedCard) obj).value).key;
            case 8:
                // Kind 8 drops duplicate list elements; order is not kept.
                return new HashSet((List) obj);
            case 9:
                // Kind 9 folds per-card delete results: ordinal 1 is skipped, the first ordinal 0
                // returns ERROR, the first ordinal 2 returns CARD_HAS_ACTIVE_PAYMENTS and any
                // other ordinal throws. An empty list, or one holding only ordinal 1, gives OK;
                // [1, 2, 0] stops at the 2.
                Iterator it = ((List) obj).iterator();
                while (it.hasNext()) {
                    int ordinal = ((OperationResult) it.next()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                return OperationResult.CARD_HAS_ACTIVE_PAYMENTS;
                            }
                            throw new IllegalArgumentException("Unknown type of DeleteCardResult");
                        }
                    } else {
                        return OperationResult.ERROR;
                    }
                }
                return OperationResult.OK;
            case 11:
                return SingletonHolder.INSTANCE;
            case 12:
                // Kinds 12 to 24 read a field of the AppSettings payload; ofNullable turns a null
                // field into Optional.empty instead of throwing.
                return Optional.ofNullable(((AppSettings) ((QueryResult) obj).payload).primary);
            case 13:
                return Optional.ofNullable(((AppSettings) ((QueryResult) obj).payload).secondary);
            case 14:
                return Boolean.TRUE;
            case 15:
                return Optional.ofNullable(((AppSettings) ((FetchResult) obj).payload).secondary);
            case 16:
                return Optional.ofNullable(((AppSettings) ((FetchResult) obj).payload).primary);
            case 17:
                return Boolean.TRUE;
            case 18:
                return Optional.ofNullable(((AppSettings) ((StatusResult) obj).payload).primary);
            case 19:
                return Optional.ofNullable(((AppSettings) ((StatusResult) obj).payload).secondary);
            case 20:
                return Optional.ofNullable(((AppSettings) ((ValueHolder) obj).payload).primary);
            case 21:
                return Optional.ofNullable(((AppSettings) ((ValueHolder) obj).payload).secondary);
            case 22:
                return Boolean.TRUE;
            case 23:
                return Optional.ofNullable(((AppSettings) ((RefreshResult) obj).payload).secondary);
            case 24:
                return Optional.ofNullable(((AppSettings) ((RefreshResult) obj).payload).primary);
            case 26:
                // first entry that holds a negative amount
                Iterator it2 = ((Collection) obj).iterator();
                while (it2.hasNext()) {
                    CardOption cardAmounts = (CardOption) it2.next();
                    for (Object item : cardAmounts.amounts) {
                        Money money = (Money) item;
                        // Null amounts are skipped and zero does not count as negative; the outer
                        // loop returns the owning option at its first negative amount, so later
                        // options are never scanned.
                        if (money != null && money.amount < 0L) {
                            return Optional.of(cardAmounts);
                        }
                    }
                }
                return Optional.empty();
            case 27:
                return true ^ ((Collection) obj).isEmpty();
            case 28:
                // Kind 28 maps a present Optional with Mappers(12); an empty Optional becomes the
                // empty Maybe.
                return (MaybeSource) ((Optional) obj).map(new Mappers(12)).orElse(MaybeEmpty.INSTANCE);
            default:
                // Every kind without a case above lands here; anyMatch stops at the first match
                // and returns false for an empty collection.
                return ((Collection) obj).stream().flatMap(new Mappers(11)).anyMatch(new NoOpHandler(21));
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        Collection collection = (Collection) obj2;
        Mappers function = new Mappers(8);
        Mappers mapper = new Mappers(9);
        // A null list returns null, not an empty list.
        if (list == null) {
            return null;
        }
        // Works on a copy so removeIf never changes the caller's list.
        ArrayList arrayList = new ArrayList(list);
        // A null or empty exclusion collection leaves the copy unchanged.
        if (CollectionUtils.isNullOrEmpty(collection)) {
            return arrayList;
        }
        arrayList.removeIf(new ExclusionFilter(2, CollectionUtils.map(collection, mapper), function));
        return arrayList;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        // ContainsFilter kind 1 keeps options whose card is in obj2; after the flatMap its kind 2
        // keeps Money whose currency is in obj3, and reduce returns Optional.empty when nothing
        // survives.
        Stream flatMap = ((Collection) obj).stream().filter(new ContainsFilter(1, (Collection) obj2)).flatMap(new Mappers(13));
        return flatMap.filter(new ContainsFilter(2, (Collection) obj3)).reduce(new BestWalletPicker((Optional) obj4));
    }

    @Override
    public final boolean test(Object obj) {
        SavedCard savedCard = (SavedCard) obj;
        switch (this.kind) {
            case 5:
                // Kind 5 keeps every card whose status is not EXPIRED.
                return ((AppSettings) savedCard.value).status != CardStatus.EXPIRED;
            case 6:
                // Kind 6 keeps unflagged cards; every other kind, in the default branch, keeps
                // flagged ones.
                return true ^ ((AppSettings) savedCard.value).flagged;
            default:
                return ((AppSettings) savedCard.value).flagged;
        }
    }
}
