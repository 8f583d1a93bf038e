package app.startup;

import app.ride.RideSession;
import app.signup.TripWorker;

/** The launch step that waits for the terms to be accepted; progressScreen is the notice it shows meanwhile. */
public class TermsStep {
    public final RideSession session;
    /** The progress notice last built for this step, or null. */
    public TripWorker progressScreen;

    public TermsStep(RideSession session) {
        this.session = session;
    }
}
