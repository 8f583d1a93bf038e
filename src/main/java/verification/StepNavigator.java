package verification;

import transition.TransitionType;

/** Moves between the steps of the verification flow; a finished step leaves with the host's transition. */
public class StepNavigator {
    /** The screen hosting the steps. */
    public final Host host;
    /** Whether the current step has been finished. */
    public boolean finished;

    public StepNavigator(Host host) {
        this.host = host;
    }

    /** Finishes the current step; the host closes it with its transition type. */
    public void finish() {
        finished = true;
        if (host.onFinish != null) {
            host.onFinish.run();
        }
    }

    /** The screen hosting the steps. */
    public static class Host {
        /** How the next step change is animated. */
        public TransitionType transitionType;
        /** What the host does when a step finishes; may be null. */
        public Runnable onFinish;
    }
}
