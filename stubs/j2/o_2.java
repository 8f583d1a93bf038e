// Stand-in for the Facebook SDK (the SDK is not available here): why app events are flushed.
package j2;

/** Reasons for a flush. */
public enum o_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
