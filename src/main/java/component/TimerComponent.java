package component;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** Timer label of a screen; shown and running only while enabled. */
public final class TimerComponent extends StateHolder {
    public TimerComponent(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setVisible(enabled);
    }
}
