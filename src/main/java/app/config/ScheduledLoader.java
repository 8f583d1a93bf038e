package app.config;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.flow.SwitchSupplier;
import app.util.LoadResult;

/**
 * Kind 0 wraps the load result in a LazyResultSupplier (the codes by first letter); any other kind wraps it in a SwitchSupplier.
 * Both are passed to Single.defer, then subscribeOn the computation scheduler.
 */
public final class ScheduledLoader implements Function {

    public final int kind;
    public final SubjectHolder owner;

    public ScheduledLoader(SubjectHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        return switch (kind) {
            case 0 -> {
                LoadResult loaded = (LoadResult) obj;
                // Throws when owner is null, before the Single is created.
                owner.getClass();
                yield Single.defer(new LazyResultSupplier(loaded, 0))
                        .subscribeOn(Schedulers.computation());
            }
            default -> {
                SubjectHolder tw = owner;
                LoadResult result1 = (LoadResult) obj;
                tw.getClass();
                yield Single.defer(new SwitchSupplier(4, tw, result1))
                        .subscribeOn(Schedulers.computation());
            }
        };
    }
}
