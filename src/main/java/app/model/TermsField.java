package app.model;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A screen state holding whether the terms were accepted, shown on the view its mapper picks. */
public class TermsField extends StateHolder {
    public TermsField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
