package app.stops;

/**
 * What a stop controller may do on its screen. kind tells which controller it serves: 0 the pickup,
 * 1 an additional stop, 2 the destination search, 3 the destination that may be skipped.
 */
public final class StopProvider {
    public final StopsPresenter presenter;
    public final int kind;

    public StopProvider(StopsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    /** How many stops the order's route holds now. */
    public int stopCount() {
        return ((java.util.ArrayList) presenter.stopList.store).size();
    }

    /** Ends the screen's task once its stop is picked: the flow's step finishes and the next one follows. */
    public void finish() {
        presenter.stopPending = false;
        presenter.close(true);
    }
}
