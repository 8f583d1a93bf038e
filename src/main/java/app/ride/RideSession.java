package app.ride;

import android.util.Log;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The session of one app launch: the startup step it has reached and the signal that lets the launch go on. */
public class RideSession {
    private static final String TAG = "RideSession";

    /** Emitted when the launch may go on to the app's screens. */
    public final Signal launchSignal = new Signal();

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
}
