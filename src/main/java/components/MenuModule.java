package components;

import component.ComponentContext;
import di.ScreenModule;
import menuview.MenuViewModel;

/** The component of the side menu screen; kind tells which menu variant it shows. */
public final class MenuModule extends ScreenModule {
    public final int kind;

    public MenuModule(ComponentContext context, int kind) {
        super(context, new MenuViewModel());
        this.kind = kind;
    }
}
