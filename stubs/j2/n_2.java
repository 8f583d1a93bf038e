// Stand-in for the Facebook SDK (the SDK is not available here): its ANR reporter.
package j2;

/** Reports ANRs. */
public final class n_2 {
    private n_2() {
    }
}
