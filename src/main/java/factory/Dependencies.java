package factory;

import app.context.ScreenContext;

/**
 * What a parent screen hands to the screens it opens: the screen context, which the screen
 * suppliers pass on as router and the screens read as context or resourceHolder.
 */
public class Dependencies {
    public final ScreenContext router;
    public final ScreenContext context;
    public final ScreenContext resourceHolder;

    public Dependencies(ScreenContext context) {
        this.router = context;
        this.context = context;
        this.resourceHolder = context;
    }
}
