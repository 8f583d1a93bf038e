package grouping;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The latest value of a subject; null when it has none yet. */
public final class CurrentValues {
    private CurrentValues() {
    }

    public static Object valueOf(BehaviorSubject subject) {
        return subject.getValue();
    }
}
