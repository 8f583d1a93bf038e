// Stand-in for the Facebook SDK (the SDK is not available here): when app events are flushed.
package j2;

/** Flush on a timer and count (AUTO) or only when asked (EXPLICIT_ONLY). */
public enum k_2 {
    AUTO,
    EXPLICIT_ONLY
}
