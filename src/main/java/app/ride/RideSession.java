package app.ride;

import android.util.Log;

import app.context.ScreenContext;
import app.protocol.SessionExtras;
import app.session.CompanyInfo;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The session of one app launch: the startup step it has reached and the signal that lets the launch go on. */
public class RideSession {
    private static final String TAG = "RideSession";

    /** Emitted when the launch may go on to the app's screens. */
    public final Signal launchSignal = new Signal();

    /** The context the launch screens are built in; set when the launch starts. */
    public ScreenContext context;

    /** What the launch knows about the account. */
    public final Component component = new Component();

    /** How the app was started. */
    public final StartupMode startupMode = new StartupMode();

    /** The state of the passenger's ride the launch found (null when there is none). */
    public Object rideState;

    private final SessionInfo sessionInfo = new SessionInfo();

    /** What the server told about the session when it signed in. */
    public SessionInfo sessionInfo() {
        return sessionInfo;
    }

    /** The last startup step marked, or null before the first. */
    public volatile String step;

    /** Records that the startup has reached the named step. */
    public void markStep(String name) {
        step = name;
        Log.d(TAG, "step " + name);
    }

    /** A signal without a value: each emit reaches the current subscribers of events. */
    public static final class Signal {
        /** One item (TRUE) for each emit. */
        public final PublishSubject<Boolean> events = PublishSubject.create();

        public void emit() {
            events.onNext(Boolean.TRUE);
        }
    }

    /** The account part of the launch. */
    public static final class Component {
        public final Account account = new Account();
    }

    /** The signed-in account as the launch sees it. */
    public static final class Account {
        /** The account's companies, or null before they are known. */
        public volatile CompanyInfo companyInfo;
    }

    /** How the app was started: exitAllowed when the passenger may leave the app from the launch screens. */
    public static final class StartupMode {
        public volatile boolean exitAllowed;
    }

    /** The session values the server sent on sign-in. */
    public static final class SessionInfo {
        /** Extra values of the session, or null before sign-in. */
        public volatile SessionExtras extras;
    }
}
