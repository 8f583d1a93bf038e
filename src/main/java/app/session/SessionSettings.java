package app.session;

/**
 * Session part of the crash-report settings: how many custom exception events one session may
 * record ("max_custom_exception_events", 8 unless set), and a second switch that every settings
 * source so far leaves false.
 */
public final class SessionSettings {
    public final int maxCustomExceptionEvents;
    public final boolean flag;

    public SessionSettings(int maxCustomExceptionEvents, boolean flag) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.flag = flag;
    }
}
