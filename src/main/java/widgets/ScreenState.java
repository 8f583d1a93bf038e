package widgets;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** The trip screen's overall state (progress or content), bound to its root view. */
public class ScreenState extends StateHolder {
    public ScreenState(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
