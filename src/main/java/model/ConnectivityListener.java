package model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** The connection status banner of the ride screen, bound to its view. */
public class ConnectivityListener extends StateHolder {
    public ConnectivityListener(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
