package app.dispatch5;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;
import java.util.Collections;

import formatting.DateFormatter;

import intents.OrderIntent;
import intents.OrderIntentType;

import loaders.EstimateLoader;

import rates.RateTable;

/**
 * Shared function with its values bound; kind selects the job. Kind 3: whether the service in
 * value is in the list of services it is given. Kind 18: the wallet check's params (an
 * app.messages.EstimateList) of the prices of the service class selected in owner (a ServiceClassSelection) in a rates.RateTable. Kind 19: the service class items of a
 * quote and pickup time, laid out by owner (a formatting.DateFormatter). Kind 20: the service
 * classes' states for a quote and pickup time, loaded by owner (a loaders.EstimateLoader). Kind
 * 23: the intent a click on the order summary's action button sends (confirm the pickup).
 */
public final class BoundFunction implements Function<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BoundFunction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 3) {
            return ((Collection<?>) input).contains(value);
        }
        if (kind == 18) {
            app.messages.EstimateList params = new app.messages.EstimateList();
            params.items = new java.util.ArrayList(((RateTable) input).ratesFor(Collections.singleton(((ServiceClassSelection) owner).serviceClass))
                    .values().stream().map(rate -> ((rates.RateEntry) rate).price).toList());
            return params;
        }
        if (kind == 19) {
            return ((DateFormatter) owner).format(input);
        }
        if (kind == 20) {
            return ((EstimateLoader) owner).load(input);
        }
        if (kind == 23) {
            return new OrderIntent(OrderIntentType.CONFIRM_PICKUP, null);
        }
        throw new IllegalArgumentException("BoundFunction: unknown kind " + kind);
    }
}
