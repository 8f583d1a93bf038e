package orderflow;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Something that waits for one update of an order: it says which update it wants and takes it; its
 * subscriptions end with its disposables.
 */
public interface OrderWatcher {
    CompositeDisposable getDisposables();

    /** Whether this value (the payload of an update) is the one awaited. */
    boolean accepts(Object value);

    /** Takes the awaited value. */
    void onUpdate(Object value);
}
