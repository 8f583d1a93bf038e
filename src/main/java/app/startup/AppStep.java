package app.startup;

import app.context.ScreenContext;
import app.ride.RideSession;
import app.signup.RequestScreen;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * One step of the app's launch (InitializeAppStep and the like): a screen of its own that starts,
 * is released, and opens the launch screens it needs (request) through the screen requests the
 * launch gives it.
 */
public abstract class AppStep extends RequestScreen<Object> {
    public final RideSession rideSession;
    /** Where the step's screens are built. */
    public final Host host;

    public AppStep(RideSession rideSession) {
        super(rideSession.context);
        this.rideSession = rideSession;
        this.host = new Host(rideSession.context);
    }

    /** The step's name, for the launch's logs. */
    public abstract String getName();

    /** Stops the step; it may be started again. */
    public abstract void release();

    /** Whether the account is signed in as far as this step knows. */
    public abstract boolean isSignedIn();

    /** Whether the step can open a screen now. */
    public boolean isAvailable() {
        return requests != null && requests.canRequest(this);
    }

    /** Opens a screen from the supplier; onCreated gets it when it is made. Emits the screen's result. */
    public Maybe request(Supplier screenFactory, Consumer onCreated) {
        rideSession.markStep(getName());
        return requests.request(this, screenFactory, onCreated);
    }

    /** The launch's screen context, as the step's screens take it. */
    public static final class Host {
        public final ScreenContext resources;

        public Host(ScreenContext resources) {
            this.resources = resources;
        }
    }
}
