// Stand-in for the Facebook SDK's instrument log sender (the SDK is not available here): there
// are no pending instrument logs to send.
package app.logging;

/** Pending instrument logs of the social SDK. */
public final class InstrumentLog {
    private InstrumentLog() {
    }

    /** Sends the logs collected before the crash shield was installed. */
    public static void sendPending() {
    }
}
