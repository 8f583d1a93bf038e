package widgets;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A counter control of the trip screen (a number the passenger steps up or down), bound to its view. */
public class Counter extends StateHolder {
    public Counter(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
