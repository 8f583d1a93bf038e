package app.fields;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** A section of a form, shown or hidden as a whole. */
public class SectionField extends StateHolder {
    public SectionField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
