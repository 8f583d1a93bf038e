// Stand-in for Firebase datatransport's EventStoreConfig (datatransport is not on the class path).
package R2;

/** The limits of the event store. */
public final class a_2 {
}
