package factory;

import app.dispatch5.ResourceHolder;

/**
 * What a parent screen hands to the screens it opens: the screen context, which the screen
 * suppliers pass on as router and the screens read as context or resourceHolder.
 */
public class Dependencies {
    public final ResourceHolder router;
    public final ResourceHolder context;
    public final ResourceHolder resourceHolder;

    public Dependencies(ResourceHolder context) {
        this.router = context;
        this.context = context;
        this.resourceHolder = context;
    }
}
