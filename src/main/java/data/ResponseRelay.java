package data;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Passes a list response on: its value and its items, each to its own subject. */
public final class ResponseRelay {
    public final BehaviorSubject valueSubject = BehaviorSubject.create();
    public final BehaviorSubject itemsSubject = BehaviorSubject.create();
}
