// Stand-in for Firebase datatransport's SQLiteEventStore (datatransport is not on the class path).
package R2;

import javax.inject.Provider;

/** The event store kept in a database, with the clocks, limits, schema and package name it is built from. */
public final class i implements d_2 {
    public final T2.b_2 wallClock;
    public final T2.b_2 uptimeClock;
    public final a_2 config;
    public final k_2 schemaManager;
    /** Provides the app's package name, read when first needed. */
    public final Provider packageName;

    public i(T2.b_2 wallClock, T2.b_2 uptimeClock, a_2 config, k_2 schemaManager, Provider packageName) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
