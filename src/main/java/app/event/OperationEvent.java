/*
 * Enum of operation screen events: exit, chosen operation, app update.
 */
package app.event;

public enum OperationEvent {
    EXIT,
    PROCESS_CHOSEN_OPERATION,
    AVAILABLE_SHOW_APP_UPDATE
}
