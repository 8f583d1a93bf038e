// Stand-in for Firebase transport: work run under the event store's lock.
package sync;

/** Work on the event store run as one unit. */
public interface CriticalSection {
    Object deleteEvents();
}
