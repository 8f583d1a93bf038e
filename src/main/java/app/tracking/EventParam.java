package app.tracking;

/** One numeric analytics parameter; kind 1 is the trip rating. */
public final class EventParam implements java.util.function.Consumer<analytics.AnalyticsEvent> {
    public final int kind;
    public final double value;

    public EventParam(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }

    /** Writes the value as the numeric parameter kind names: 1 is the trip rating. */
    @Override
    public void accept(analytics.AnalyticsEvent event) {
        switch (kind) {
            case 1:
                event.putNumber("rating", value);
                return;
            default:
                event.putNumber("value", value);
        }
    }
}
