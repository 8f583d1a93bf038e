// Stand-in for the Facebook SDK (the SDK is not available here): the callback told whether a feature is on.
package w2;

/** Told whether a feature is on. */
public interface f_2 {
    void d(boolean enabled);
}
