package sosparams;

import analytics.AnalyticsEvent;
import analytics.SendMode;

import java.util.function.Consumer;

/** Fills in the send-mode parameter of an analytics event, chosen by kind: 12 how an SOS call went out. */
public final class ModeParam implements Consumer<AnalyticsEvent> {
    public final SendMode mode;
    public final int kind;

    public ModeParam(SendMode mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void accept(AnalyticsEvent event) {
        if (kind == 12) {
            event.putString("mode", mode.name());
        } else {
            throw new IllegalArgumentException("ModeParam: unknown kind " + kind);
        }
    }
}
