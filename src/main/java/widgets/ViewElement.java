package widgets;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A plain view of the trip screen whose text, visibility and enabled state the model sets. */
public class ViewElement extends StateHolder {
    public ViewElement(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
