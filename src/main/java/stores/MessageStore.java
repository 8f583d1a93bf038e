package stores;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;

/** Card records by card, published on change. */
public final class MessageStore {
    public final HashMap entries = new HashMap();
    public final BehaviorSubject publisher = BehaviorSubject.create();
}
