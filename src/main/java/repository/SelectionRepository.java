package repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.Optional;

/** The payment option the passenger selected at checkout, as an Optional that starts empty. */
public final class SelectionRepository {
    private final BehaviorSubject<Optional<Object>> selection = BehaviorSubject.createDefault(Optional.empty());

    /** The current selection, then each change. */
    public Observable observe() {
        return selection.hide();
    }
}
