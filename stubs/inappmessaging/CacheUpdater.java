// Stand-in for Firebase In-App Messaging: the step that refreshes the in-memory impressions.
package inappmessaging;

import campaignproto.ImpressionList;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;

/** Completes after putting the list in the store's cache: kind 0 after an added impression, 1 after clearing. */
public final class CacheUpdater implements CompletableSource {
    private final ImpressionStore store;
    private final ImpressionList list;
    private final int kind;

    public CacheUpdater(ImpressionStore store, ImpressionList list, int kind) {
        this.store = store;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        observer.onSubscribe(Disposable.empty());
        store.cachedImpressions = list;
        observer.onComplete();
    }
}
