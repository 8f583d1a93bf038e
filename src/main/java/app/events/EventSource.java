package app.events;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The app's lifecycle events; a new subscriber gets the latest one first. */
public final class EventSource {
    public final BehaviorSubject<Object> subject = BehaviorSubject.create();
}
