package app.component;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** The view a screen shows its result in, bound by the screen model. */
public class ResultHandler extends StateHolder {
    public ResultHandler(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
