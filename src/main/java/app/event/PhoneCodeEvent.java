/*
 * Enum of phone code picker events: search text, selection, exit.
 */
package app.event;

public enum PhoneCodeEvent {
    SEARCH_TEXT_CHANGED, PHONE_CODE_SELECTED, EXIT
}
