package app.signup;

import app.callback.ConfigFactory;
import app.context.ScreenContext;

import transition.TransitionType;

/**
 * The launch screen where the passenger picks a company (or learns there is none) and may exit
 * or sign out; what it offers is set as options (app.options.ScreenOption).
 */
public class TripConfig extends ScreenController<Object> {
    /** How the screen comes in. */
    public TransitionType enterTransition;
    /** The view the screen is shown with. */
    public ConfigFactory factory;

    public TripConfig(ScreenContext context) {
        super(context);
    }

    /** The view's events (a company chosen, Exit, Log out) end the screen with them, for the launch to go on by. */
    @Override
    public void handleRouteEvent(app.route.RouteEvent event) {
        finish(event);
    }
}
