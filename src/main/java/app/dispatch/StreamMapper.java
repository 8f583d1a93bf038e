package app.dispatch;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/** Maps a value to a stream; kind 10 emits the items of a list one by one. */
public final class StreamMapper implements Function<Object, ObservableSource<Object>> {
    public final int kind;

    public StreamMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Object value) {
        if (kind == 10) {
            return Observable.fromIterable((Iterable<Object>) value);
        }
        throw new IllegalArgumentException("StreamMapper: unknown kind " + kind);
    }
}
