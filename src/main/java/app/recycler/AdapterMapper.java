package app.recycler;


import io.reactivex.rxjava3.functions.Function;


/**
 * Maps what an adapter helper's API returns. Kind 1: for the tip options fetched, the key of the
 * profile value the passenger's saved tip is kept under (app.remote.ProfileTipsApi.TIP_KEY), which
 * TipOptions.observeTips follows next (InAppMessagingDispatcher 23 takes a key).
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
            return app.remote.ProfileTipsApi.TIP_KEY;
        }
        throw new IllegalArgumentException("AdapterMapper: unknown kind " + kind);
    }
}
