package search;

/** What the stops screen is opened for: the kind of stop to pick (type) and how many additional stops the order has (stopCount). */
public final class StopArgs {
    public final int type;
    public final int stopCount;

    public StopArgs(int type, int stopCount) {
        this.type = type;
        this.stopCount = stopCount;
    }
}
