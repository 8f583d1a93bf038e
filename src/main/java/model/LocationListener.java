package model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** The location status of the ride screen (locating, located, off), bound to its view. */
public class LocationListener extends StateHolder {
    public LocationListener(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
