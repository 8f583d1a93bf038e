package app.common;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A stream of events that keeps its last one for new subscribers: subject (a BehaviorSubject). */
public final class EventSource {
    public final Object subject = BehaviorSubject.create();

    public void publish(Object event) {
        ((BehaviorSubject) subject).onNext(event);
    }
}
