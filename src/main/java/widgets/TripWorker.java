package widgets;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A list of the trip screen, bound to its list view. */
public class TripWorker extends StateHolder {
    public TripWorker(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
