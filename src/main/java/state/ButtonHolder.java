package state;

import java.util.function.Function;

import state.ScreenModel;

/**
 * A screen's button: its text, visibility and enabled state, bound to the button view, and its
 * clicks.
 */
public class ButtonHolder extends PassengerScreenController {
    public ButtonHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
