package app.component;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen's mode switch (which of its layouts shows), bound to its view. */
public class ScreenMode extends StateHolder {
    public ScreenMode(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
