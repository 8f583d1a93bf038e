package app.fields;

import java.util.function.Function;

import state.ScreenModel;
import state.ValueState;

/** A flag of a form, starting from the given value; each posted value replaces it. */
public class FlagField extends ValueState {
    public FlagField(ScreenModel owner, Object initial, Function viewMapper) {
        super(owner, initial, viewMapper);
    }

    public void post(Object value) {
        update(value);
    }
}
