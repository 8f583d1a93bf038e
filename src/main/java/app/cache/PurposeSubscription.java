package app.cache;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.ArrayList;
import java.util.List;

/** Trip purposes loaded page by page: the entries so far, how many are loaded and how many exist. */
public final class PurposeSubscription {
    public final List<Object> entries = new ArrayList<>();
    public int loadedCount;
    public int totalCount;
    public final Subject<PurposeSubscription> state = BehaviorSubject.create();

    /** Emits the current state. */
    public void publish() {
        state.onNext(this);
    }
}
