package app.fields;

import java.util.function.Function;

import state.PassengerScreenStateHolder;
import state.ScreenModel;

/** A list of a form (countries, phone codes); its data is set as the value. */
public class ListField extends PassengerScreenStateHolder {
    public ListField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
