package widgets;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** The trip screen's main action button, bound to its view. */
public class ActionButton extends StateHolder {
    public ActionButton(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
