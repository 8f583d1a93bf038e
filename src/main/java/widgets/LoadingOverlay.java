package widgets;

import java.util.function.Function;
import java.util.function.Supplier;

import state.ScreenModel;
import state.StateHolder;

/** A loading overlay over the screen: its text, and the action run when it is cancelled (or null). */
public class LoadingOverlay extends StateHolder {
    public Object cancelAction;

    public LoadingOverlay(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
        this.visible = false;
    }

    public void show(Supplier<String> text, Object cancelAction) {
        this.cancelAction = cancelAction;
        setValue(text != null ? text.get() : null);
        setVisible(true);
    }

    public void hide() {
        this.cancelAction = null;
        setVisible(false);
    }
}
