package controllers;

import events.ProgressEvent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The trip settings screen: whether a request is running, and the progress state the view shows. */
public class TripConfig {
    /** Whether a request of the screen is running. */
    public boolean inProgress;
    /** The progress state shown, latest first for a new observer. */
    public final BehaviorSubject<ProgressEvent> progressStates = BehaviorSubject.create();

    /** Shows a progress state on the screen. */
    public void showState(ProgressEvent event) {
        progressStates.onNext(event);
    }
}
