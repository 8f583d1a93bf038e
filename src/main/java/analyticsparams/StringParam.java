package analyticsparams;

import analytics.AnalyticsEvent;

import java.util.function.Consumer;

/** Fills in one text parameter of an analytics event, chosen by kind: 1 the SOS button's state. */
public final class StringParam implements Consumer<AnalyticsEvent> {
    public final String value;
    public final int kind;

    public StringParam(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        if (kind == 1) {
            event.putString("state", value);
        } else {
            throw new IllegalArgumentException("StringParam: unknown kind " + kind);
        }
    }
}
