package app.model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen state holding the country chosen for the phone number, shown on the view its mapper picks. */
public class CountryOption extends StateHolder {
    public CountryOption(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
