package app.config;

import app.util.LoadResult;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

/** The source of a loading step (see ScheduledLoader): kind 0 gives the load result itself. */
public final class ResultLoader implements Supplier<SingleSource<LoadResult>> {
    public final LoadResult result;
    public final int kind;

    public ResultLoader(LoadResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public SingleSource<LoadResult> get() {
        if (kind == 0) {
            return Single.just(result);
        }
        throw new IllegalArgumentException("ResultLoader: unknown kind " + kind);
    }
}
