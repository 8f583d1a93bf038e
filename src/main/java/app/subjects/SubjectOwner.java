package app.subjects;

/** Holds the BehaviorSubject of a value that readers observe (with its current value first). */
public final class SubjectOwner {
    public final Object subject;

    public SubjectOwner(Object subject) {
        this.subject = subject;
    }
}
