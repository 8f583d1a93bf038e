// Stand-in for Firebase Analytics' consent state (the measurement SDK is not served).
package analytics;

/** Whether the user gave consent for a kind of storage. */
public enum ConsentStatus {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
