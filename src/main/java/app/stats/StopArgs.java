package app.stats;

/** Counts of a url selector: count urls in use, activeCount urls in use or waiting to be used. */
public final class StopArgs {
    public final int count;
    public final int activeCount;

    public StopArgs(int count, int activeCount) {
        this.count = count;
        this.activeCount = activeCount;
    }
}
