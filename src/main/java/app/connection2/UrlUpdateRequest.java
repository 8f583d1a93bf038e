package app.connection2;

import io.reactivex.rxjava3.functions.Function;

/** Kind 0: maps each update request to the url list it was built with. */
public final class UrlUpdateRequest implements Function {
    public final int kind;
    public final Object urls;

    public UrlUpdateRequest(int kind, Object urls) {
        this.kind = kind;
        this.urls = urls;
    }

    @Override
    public Object apply(Object request) {
        return urls;
    }
}
