package app.changes;

/** An entry of a sorted list moved: its old index (-1 when it was not found) and its new one. */
public final class Change {
    public final int from;
    public final int to;

    public Change(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
