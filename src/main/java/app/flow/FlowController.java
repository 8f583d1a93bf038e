package app.flow;

import app.logging.EventTracker;

/**
 * A step of a screen flow (e.g. the order steps: pickup, dropoff, waypoints, summary). A step is
 * started by its host; it may be skipped, it shows its screens, and it ends by finish() or is
 * dismissed by the host.
 */
public abstract class FlowController {
    public final EventTracker logger = EventTracker.forClass(getClass());
    public final EventTracker eventTracker = logger;
    public boolean started;
    public boolean finished;
    /** Set when the step is being dismissed, so onDestroy knows its screens go away for good. */
    public boolean closing;
    /** Set when the flow passed over this step (shouldSkip held as it started). */
    public boolean skipped;

    /** The step's name for logs. */
    public String getStepName() {
        return getClass().getSimpleName();
    }

    public final String name() {
        return getStepName();
    }

    /** Whether the flow passes over this step. */
    public boolean shouldSkip() {
        return false;
    }

    /** Starts the step: a skipped step finishes at once, any other starts and shows itself. */
    public final void start() {
        if (started) {
            return;
        }
        started = true;
        skipped = shouldSkip();
        if (skipped) {
            finish();
        } else {
            onStart();
        }
    }

    /** Called when the step starts; by default it shows the step. */
    public void onStart() {
        show();
    }

    /** Shows the step's screen. */
    public abstract void show();

    /** Called once when the step ends. */
    public void onEnd() {
    }

    /** Called once when the step is taken down. */
    public void onDestroy() {
    }

    /** Ends the step; later calls do nothing. */
    public void finish() {
        if (!finished) {
            finished = true;
            onEnd();
        }
    }

    /** Takes the step down without finishing it; later calls do nothing. */
    public void dismiss() {
        if (!closing) {
            closing = true;
            onDestroy();
        }
    }

    /** Shows the step again, unless it has ended or is being taken down. */
    public void refresh() {
        if (started && !finished && !closing) {
            show();
        }
    }
}
