package widgets;

import java.util.List;
import java.util.function.Function;

import state.PassengerScreenStateHolder;
import state.ScreenModel;

/** A list of a screen: its items (set as the value) and the listener its rows report choices to. */
public class StateProperty extends PassengerScreenStateHolder {
    public Object listener;

    public StateProperty(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setListener(Object listener) {
        this.listener = listener;
        render();
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        setItems((List) value);
    }
}
