package app.util;

/** The time sources in use. */
public final class Timing {
    /** The system clock. */
    public static final TimeSource DEFAULT = System::currentTimeMillis;

    private Timing() {
    }
}
