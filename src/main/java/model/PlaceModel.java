package model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A place field of the ride screen (pickup or destination), bound to its view. */
public class PlaceModel extends StateHolder {
    public PlaceModel(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
