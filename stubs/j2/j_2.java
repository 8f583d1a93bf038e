// Stand-in for the Facebook SDK (the SDK is not available here): the app events store on disk.
package j2;

/** Keeps events for later; l saves a collection, which has nowhere to go without the SDK. */
public final class j_2 {
    private j_2() {
    }

    public static void l(f_2 events) {
    }
}
