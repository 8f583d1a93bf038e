package model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** The route shown on the ride screen, bound to its view. */
public class RouteHolder extends StateHolder {
    public RouteHolder(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
