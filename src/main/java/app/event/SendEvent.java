/*
 * Enum of send screen events: exit, details changed, send, confirmation.
 */
package app.event;

public enum SendEvent {
    EXIT,
    DETAILS_CHANGED,
    SEND, SUCCESS_CONFIRMED
}
