package subscribers;

import app.model.Option;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Subscribers by key and the source that observes them together. */
public final class SubscriberRegistry {
    public final Map<String, Option> subscribers = new ConcurrentHashMap<>();
    public final SubscriberSource source;

    public SubscriberRegistry(SubscriberSource source) {
        this.source = source;
    }
}
