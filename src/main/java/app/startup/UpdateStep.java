package app.startup;

import app.signup.RequestScreen;

/** The launch screen that offers an app update; its controller comes from the launch component. */
public class UpdateStep extends RequestScreen<Object> {
    /** Where the screen's controller comes from; set by whoever opens the screen. */
    public LaunchComponent component;

    public UpdateStep(Object context) {
        super(context);
    }
}
