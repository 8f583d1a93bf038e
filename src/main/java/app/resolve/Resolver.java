package app.resolve;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** Publishes whether host resolution is available (Boolean); the url manager rescans its urls when it is. */
public final class Resolver {
    public final BehaviorSubject states = BehaviorSubject.create();
}
