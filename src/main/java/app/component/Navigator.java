package app.component;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen's navigation control (its back or close button), bound to its view. */
public class Navigator extends StateHolder {
    public Navigator(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
