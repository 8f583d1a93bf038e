package widgets;

import java.util.function.Function;

import state.PassengerScreenController;
import state.ScreenModel;
import state.ValueState;

/** A clickable button that can show progress in place of its content. */
public class ToggleButton extends PassengerScreenController {
    /** Whether the button shows progress (Boolean). */
    public final ValueState progress;

    public ToggleButton(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
        this.progress = new ValueState(owner, Boolean.FALSE, viewMapper);
    }
}
