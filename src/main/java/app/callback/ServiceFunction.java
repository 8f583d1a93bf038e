/*
 * Maps a request to an Observable by switching on kind. For kind 22 it casts source to ApiService
 * and converts the result of execute into an Observable.
 */
package app.callback;

import app.api.ApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/** Functions over a service, chosen by kind. Kind 22: sends a request through the ApiService. */
public final class ServiceFunction implements Function<Object, Observable<Object>> {
    public final Object source;
    public final int kind;

    public ServiceFunction(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Observable<Object> apply(Object request) {
        switch (kind) {
            case 22:
                return ((ApiService) source).execute(request).toObservable();
            default:
                // An unhandled kind fails at the first apply call, not at construction.
                throw new IllegalStateException("Unknown ServiceFunction kind " + kind);
        }
    }
}
