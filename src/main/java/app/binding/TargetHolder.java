package app.binding;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/** Holds the screen a piece of work was started for; completes once the work is done. */
public final class TargetHolder {
    public final Object target;
    /** Completes when complete() is called. */
    public final CompletableSubject done = CompletableSubject.create();

    public TargetHolder(Object target) {
        this.target = target;
    }

    public void complete() {
        done.onComplete();
    }
}
