package mappers;

import app.flow.CachedRepository;
import app.model.CancelDetails;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Supplier;

/** Builds, when subscribed, the repository's request for what is at the given location (kind 0). */
public final class CardFetcher implements Supplier<SingleSource<Object>> {
    public final CachedRepository repository;
    public final CancelDetails details;
    public final int kind;

    public CardFetcher(CachedRepository repository, CancelDetails details, int kind) {
        this.repository = repository;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public SingleSource<Object> get() {
        return repository.fetch(details);
    }
}
