// Stand-in for the Facebook SDK (the SDK is not available here): the app events logger's state; a startup task reads c to load it.
package j2;

/** Logger state. */
public final class l_2 {
    public static final Object c = new Object();

    private l_2() {
    }
}
