package subscribers;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

/** Makes one stream out of a set of subscribers. */
public interface SubscriberSource {
    Observable<?> observe(Collection<?> subscribers);
}
