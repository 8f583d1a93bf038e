package widgets;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** An item of a screen's toolbar or action bar: its text and visibility, its icon and what a click runs. */
public class ToolbarItem extends StateHolder {
    /** The icon shown (an app.places.IntKey), or null for none. */
    public Object icon;
    /** What a click on the item runs, or null while it does nothing. */
    public Object onClick;

    public ToolbarItem(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setIcon(Object icon) {
        this.icon = icon;
        render();
    }

    public void setOnClick(Object onClick) {
        this.onClick = onClick;
    }
}
