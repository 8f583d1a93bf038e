// Stand-in for Firebase datatransport's event store module (datatransport is not on the class path): the provider of the store's limits.
package R2;

/** The provider of the event store's limits. */
public final class e_2 implements E6.e_2 {
    /** Provides the event store's limits (an a_2). */
    public static final E6.e_2 c = new e_2();

    private e_2() {
    }

    @Override
    public Object get() {
        return new a_2();
    }
}
