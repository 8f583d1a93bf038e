package app.background;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import app.cards.CardFields;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Merged "kind" class of small pipeline steps; the kinds other callers pass are added with their members.
 * Search sources (app.search): as a function, 11 takes the location lookup's answer, 12 and 14 the
 * repository's answer by id and by name, 15 and 17 the cached repository's answer, 16 the local store's
 * items, each as the list of results (nothing gives the empty list); as a combiner, 13 puts the second
 * list of results after the first.
 * Wallet screen (app.payment): as a function, 10 tells whether a wallet is selected.
 * Saved cards list (app.cards): as a predicate, 21 lets through clicks on a saved card's row, 22
 * clicks on any other row (the add-card row).
 */
public final class PipelineStep implements Function<Object, Object>, BiFunction<Object, Object, Object>, Predicate<Object> {
    public final int kind;

    public PipelineStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 10:
                // Wallet screen: whether a wallet is selected (the selection is an Optional).
                return ((Optional) value).isPresent();
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
                return asList(value);
            default:
                throw new IllegalStateException("PipelineStep kind " + kind + " is not a function");
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 13: {
                List<Object> results = new ArrayList<>(asList(first));
                results.addAll(asList(second));
                return results;
            }
            default:
                throw new IllegalStateException("PipelineStep kind " + kind + " is not a combiner");
        }
    }

    @Override
    public boolean test(Object clicked) {
        switch (kind) {
            case 21:
                return clicked instanceof CardFields || clicked instanceof settings.CardItem;
            case 22:
                return !(clicked instanceof CardFields || clicked instanceof settings.CardItem);
            default:
                throw new IllegalStateException("PipelineStep kind " + kind + " is not a predicate");
        }
    }

    private static List<Object> asList(Object value) {
        if (value == null) {
            return Collections.emptyList();
        }
        if (value instanceof List) {
            return (List<Object>) value;
        }
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<Object>) value);
        }
        return Collections.singletonList(value);
    }
}
