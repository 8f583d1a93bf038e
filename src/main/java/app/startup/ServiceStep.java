package app.startup;

import app.ride.RideSession;
import app.signup.RequestScreen;

/** The launch screen shown while the app's services start; its controller comes from the launch component. */
public class ServiceStep extends RequestScreen<Object> {
    public final RideSession session;
    /** Where the screen's controller comes from; set by whoever opens the screen. */
    public LaunchComponent component;

    public ServiceStep(RideSession session) {
        super(session.context);
        this.session = session;
    }
}
