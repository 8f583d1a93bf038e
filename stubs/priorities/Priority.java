// Stand-in for Firebase transport's event priority.
package priorities;

/** How urgently an event is sent. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
