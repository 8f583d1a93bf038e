package loading;

import io.reactivex.rxjava3.core.Single;

/** Fetches one value when subscribed. */
public interface AsyncSource {
    Single<?> fetch();
}
