package widgets;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A trip screen's choice control (an option the passenger turns on or off), bound to its view. */
public class TripConfig extends StateHolder {
    public TripConfig(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
