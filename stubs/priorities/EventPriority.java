// Stand-in for Firebase transport (Firebase is not on the class path).
package priorities;

/** How soon an event should be sent. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
