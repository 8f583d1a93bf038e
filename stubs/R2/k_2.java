// Stand-in for Firebase datatransport's SchemaManager (datatransport is not on the class path).
package R2;

/** Creates and upgrades the event store's database. */
public final class k_2 {
}
