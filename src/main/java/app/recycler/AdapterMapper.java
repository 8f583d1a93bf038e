package app.recycler;

import app.booking.TipOptions;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Maps what an adapter helper's API returns. Kind 1: the tip options fetched from the server; when
 * the server offers none, the default percentages.
 */
public final class AdapterMapper implements Function<Object, Object> {
    public final RecyclerViewAdapterHelper source;
    public final int kind;

    public AdapterMapper(RecyclerViewAdapterHelper source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 1) {
            return value instanceof List && !((List) value).isEmpty() ? value : TipOptions.TIP_PERCENTAGES;
        }
        throw new IllegalArgumentException("AdapterMapper: unknown kind " + kind);
    }
}
