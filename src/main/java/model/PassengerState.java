package model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A confirm or edit step's state on the ride screen, bound to its view. */
public class PassengerState extends StateHolder {
    public PassengerState(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
