package app.passenger.events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Publishes the events that invalidate cached data. */
public interface EventSource {
    PublishSubject subject();
}
