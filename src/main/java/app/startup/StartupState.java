package app.startup;

import app.ride.RideSession;

/** Where a launch stands: its session and the service step it runs now (null before the first). */
public final class StartupState {
    public final RideSession session;
    public ServiceStep serviceStep;

    public StartupState(RideSession session) {
        this.session = session;
    }
}
