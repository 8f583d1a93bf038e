package state;

import java.util.function.Function;

/** A part of a screen that is shown only when it has something to show (a label, a list of places). */
public class ToggleHolder extends StateHolder {
    public ToggleHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
