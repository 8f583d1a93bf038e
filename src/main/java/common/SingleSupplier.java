package common;

import app.flow.CachedRepository;
import app.model.CancelDetails;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;
import referrer.InstallReferrerListener;

/**
 * Builds a Single only when subscribed. Kind 2 fetches the location the details stand for from
 * the listener's cached repository.
 */
public final class SingleSupplier implements Supplier<SingleSource> {
    public final InstallReferrerListener listener;
    public final CancelDetails details;
    public final int kind;

    public SingleSupplier(InstallReferrerListener listener, CancelDetails details, int kind) {
        this.listener = listener;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public SingleSource get() {
        return ((CachedRepository) listener.repository).fetch(details);
    }
}
