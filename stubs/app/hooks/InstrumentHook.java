// Stand-in for the Facebook SDK's instrumentation start: there is no SDK server here, so sending reports does nothing.
package app.hooks;

import java.util.concurrent.atomic.AtomicBoolean;

/** Starts the SDK's instrumentation once. */
public final class InstrumentHook {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private InstrumentHook() {
    }

    /** Would send stored instrumentation reports to the SDK server. */
    public static void sendReports() {
    }
}
