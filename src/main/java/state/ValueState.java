package state;

import java.util.function.Function;

/** A screen state holding one value, starting from the given one, shown on the view its mapper picks. */
public class ValueState extends StateHolder {
    public ValueState(ScreenModel owner, Object initial, Function viewMapper) {
        super(owner, viewMapper);
        setValue(initial);
    }

    /** Replaces the value and shows it. */
    public void update(Object value) {
        setValue(value);
    }
}
