// Stand-in for Firebase datatransport's WorkScheduler (datatransport is not on the class path).
package Q2;

/** Schedules upload work with the system. */
public interface c_2 {
}
