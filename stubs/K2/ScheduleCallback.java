// Stand-in for Firebase datatransport's TransportScheduleCallback (datatransport is not on the class path).
package K2;

/** Told whether an event was scheduled; error is null on success. */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
