// Stand-in for Firebase datatransport's provider of its SchemaManager (datatransport is not on the class path).
package B5;

import javax.inject.Provider;

/** Provides the event store's schema manager (an R2.k_2). */
public final class h_2 implements Provider {
    @Override
    public Object get() {
        return new R2.k_2();
    }
}
