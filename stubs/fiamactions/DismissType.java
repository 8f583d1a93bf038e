// Stand-in for Firebase In-App Messaging: how a message was dismissed.
package fiamactions;

/** How a message went away. */
public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
