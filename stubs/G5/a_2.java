// Stand-in for Firebase's Deferred.DeferredHandler (Firebase components are not on the class path).
package G5;

/** Told when a deferred component becomes available. */
public interface a_2 {
    void e(b_2 provider);
}
