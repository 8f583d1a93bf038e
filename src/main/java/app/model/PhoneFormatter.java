package app.model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen state holding the phone number as formatted for its country, shown on the view its mapper picks. */
public class PhoneFormatter extends StateHolder {
    public PhoneFormatter(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
