package app.form;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Optional;
import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/**
 * A field with one flag value (a Boolean or a mode constant). events replays the latest value,
 * wrapped in an Optional, to each new subscriber.
 */
public class FlagField extends StateHolder {
    public final BehaviorSubject<Optional<Object>> events = BehaviorSubject.create();

    public FlagField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        events.onNext(Optional.ofNullable(value));
    }
}
