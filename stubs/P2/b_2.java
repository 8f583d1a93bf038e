// Stand-in for Firebase datatransport's Scheduler (datatransport is not on the class path).
package P2;

/** Schedules the sending of events. */
public interface b_2 {
}
