package app.form;

import java.util.function.Function;

import state.PassengerScreenController;
import state.ScreenModel;

/**
 * A clickable field showing one chosen item (the profile picture); the view reads the item from
 * value.
 */
public class ChoiceField extends PassengerScreenController {
    public ChoiceField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
