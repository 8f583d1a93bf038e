package playservices;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/** Shared Play services state of the app. */
public final class PlayServicesState {
    /** Completes once Play services has been found available; waiters subscribe to it. */
    public static final CompletableSubject availability = CompletableSubject.create();

    private PlayServicesState() {
    }
}
