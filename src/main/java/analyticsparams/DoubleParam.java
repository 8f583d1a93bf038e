package analyticsparams;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

/** Fills in one numeric parameter of an analytics event, chosen by kind: 0 the tip amount chosen. */
public final class DoubleParam implements Consumer<AnalyticsEvent> {
    public final int kind;
    public final double value;

    public DoubleParam(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        if (kind == 0) {
            event.putNumber("amount", value);
        } else {
            throw new IllegalArgumentException("DoubleParam: unknown kind " + kind);
        }
    }
}
