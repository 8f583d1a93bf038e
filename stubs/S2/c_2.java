// Stand-in for Firebase datatransport's SynchronizationGuard (datatransport is not on the class path).
package S2;

/** Runs work under the event store's lock. */
public interface c_2 {
}
