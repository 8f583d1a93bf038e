package pickup;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** A text field of a form; state holds its current text. */
public final class FormField {
    public final BehaviorSubject<String> state = BehaviorSubject.create();
}
