// Stand-in for the Facebook SDK (the SDK is not available here): a callback waiting for fetched app settings.
package w2;

/** Called once the settings are known. */
public interface p_2 {
    void a();
}
