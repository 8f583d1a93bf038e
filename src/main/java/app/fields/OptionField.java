package app.fields;

import java.util.function.Function;

import state.PassengerScreenController;
import state.ScreenModel;

/** A clickable field of a form (a button, a selector); its value and enabled state can be posted. */
public class OptionField extends PassengerScreenController {
    public final Relay stateRelay = new Relay(this::setValue);
    public final Relay enabledRelay = new Relay(value -> setEnabled((Boolean) value));

    public OptionField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
