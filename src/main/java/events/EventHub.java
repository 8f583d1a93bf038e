package events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The change events of a repository: entries added, updated, removed, and the whole store reset. */
public final class EventHub {
    public final PublishSubject<Object> addedEvents = PublishSubject.create();
    public final PublishSubject<Object> updatedEvents = PublishSubject.create();
    public final PublishSubject<Object> removedEvents = PublishSubject.create();
    public final PublishSubject<Object> resetEvents = PublishSubject.create();
}
