package app.fields;

import java.util.function.Function;

import state.ScreenModel;

import widgets.BooleanStateHolder;

/** An on/off field of a form. */
public class ToggleField extends BooleanStateHolder {
    public ToggleField(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
