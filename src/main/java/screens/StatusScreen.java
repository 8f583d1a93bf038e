package screens;

import app.model.EditField;

import java.util.function.Function;

import app.core.AppContext;
import state.ScreenModel;

/** The model of a screen showing whether a setting is on or off in one status line. */
public class StatusScreen extends ScreenModel {
    /** The line that shows the setting's state. */
    public final EditField statusView;

    /** statusViewMapper picks the status line's view out of the screen view. */
    public StatusScreen(AppContext context, Function statusViewMapper) {
        super(context);
        this.statusView = createField(statusViewMapper);
    }
}
