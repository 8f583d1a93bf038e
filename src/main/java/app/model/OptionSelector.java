package app.model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen state holding the chosen option of a selector, shown on the view its mapper picks. */
public class OptionSelector extends StateHolder {
    public OptionSelector(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
