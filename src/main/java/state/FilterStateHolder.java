package state;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen's filter control state, bound to the filter view. */
public class FilterStateHolder extends StateHolder {
    public FilterStateHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
