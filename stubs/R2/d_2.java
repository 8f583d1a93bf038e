// Stand-in for Firebase datatransport's EventStore (datatransport is not on the class path).
package R2;

/** Keeps the events waiting to be sent. */
public interface d_2 {
}
