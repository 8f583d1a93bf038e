package singlequeue;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

/** One queued Single and, once it runs, its subscription. */
public final class QueuedTask {
    public Single<Object> source;
    public volatile Disposable running;
}
