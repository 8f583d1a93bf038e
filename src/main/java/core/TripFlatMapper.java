package core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import screens.SessionStreams;

/**
 * Kind 19: waits, for the trip it is given, until the link to the server is up (at once when it
 * already is), then emits that trip once.
 */
public final class TripFlatMapper implements Function<Object, ObservableSource<Object>> {
    public final int kind;
    public final Object presenter;
    public final SessionStreams streams;

    public TripFlatMapper(int kind, Object presenter, SessionStreams streams) {
        this.kind = kind;
        this.presenter = presenter;
        this.streams = streams;
    }

    @Override
    public ObservableSource<Object> apply(Object trip) {
        if (kind == 19) {
            return streams.connectionState.filter(up -> Boolean.TRUE.equals(up)).take(1L).map(up -> trip);
        }
        throw new IllegalArgumentException("TripFlatMapper: unknown kind " + kind);
    }
}
