package component;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** Trip options row of a screen: an icon and a description shown on its view. */
public final class TripOptionsComponent extends StateHolder {
    public Object icon;
    public String description;

    public TripOptionsComponent(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }

    public void setIcon(Object icon) {
        this.icon = icon;
        render();
    }

    public void setDescription(String description) {
        this.description = description;
        setValue(description);
    }
}
