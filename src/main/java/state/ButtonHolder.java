package state;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen's button: its text, visibility and enabled state, bound to the button view. */
public class ButtonHolder extends StateHolder {
    public ButtonHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
