// Stand-in for Firebase datatransport's Transport (datatransport is not on the class path).
package K2;

/** Sends events to a backend. */
public interface r_2 {
    /** Schedules the event and tells callback how that went. */
    void a(H2.a_2 event, ScheduleCallback callback);
}
