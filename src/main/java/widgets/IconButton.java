package widgets;

import app.places.IntKey;

import java.util.function.Function;

import state.PassengerScreenController;
import state.ScreenModel;

/** A clickable icon of a screen (a back arrow, a cross) with its spoken description. */
public class IconButton extends PassengerScreenController {
    public IntKey icon;
    public String description;

    public IconButton(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setIcon(IntKey icon) {
        this.icon = icon;
        render();
    }

    public void setDescription(String description) {
        this.description = description;
        if (view instanceof android.view.View) {
            ((android.view.View) view).setContentDescription(description);
        }
    }
}
