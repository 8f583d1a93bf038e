package app.action;

/**
 * One step of a screen's action sequence (see app.screens.ScreenController): execute starts it, stop
 * undoes what is still pending when the screen moves on, onFinish runs when the step has ended.
 */
public abstract class BaseAction {
    /** The kind of screen whose sequence this step belongs to. */
    public final int kind;

    protected BaseAction(int kind) {
        this.kind = kind;
    }

    public abstract void execute();

    /** Cancels pending work of this step; a step with nothing pending does nothing. */
    public void stop() {
    }

    /** Runs when this step has ended; a step with no follow-up does nothing. */
    public void onFinish() {
    }
}
