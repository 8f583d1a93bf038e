// Stand-in for the analytics SDK's tracker component (the SDK is not served).
package registry;

/** Tracks screens and events for the analytics SDK. */
public interface Tracker {
}
