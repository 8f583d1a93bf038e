package app.startup;

import app.ride.RideSession;

/** The launch step that leads to the ride screens: the company choice, or the demo notice. */
public class RideStep {
    public final RideSession session;

    public RideStep(RideSession session) {
        this.session = session;
    }
}
