package app.tracking;

/** One numeric analytics parameter; kind 1 is the trip rating. */
public final class EventParam {
    public final int kind;
    public final double value;

    public EventParam(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }
}
