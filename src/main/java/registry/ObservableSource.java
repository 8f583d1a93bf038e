package registry;

import app.model.Option;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;

/** A set of subscribers by key, observable all together. */
public interface ObservableSource {
    Observable<?> observeAll();

    Option getSubscriberByKey(String key);

    Collection<?> allSubscribers();
}
