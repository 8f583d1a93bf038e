/*
 * Stores each value through the base state holder, then pushes non-null values to subscribers of
 * changes; a null is stored but never emitted.
 */
package widgets;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** An on/off state of a screen; each value set is also emitted through changes. */
public class BooleanStateHolder extends StateHolder implements ValueSource {
    /**
     * A PublishSubject gives subscribers only the values set after they subscribed.
     */
    private final PublishSubject<Object> values = PublishSubject.create();

    public BooleanStateHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        if (value != null) {
            values.onNext(value);
        }
    }

    @Override
    public Observable changes() {
        return values;
    }
}
