/*
 * Enum of list screen events: exit, selection, call and link clicks.
 */
package app.event;

public enum ListEvent
{
    EXIT,
    ITEM_SELECTED,
    CONFIRM_CALL,
    SOCIAL_CLICKED,
    POWERED_BY_CLICKED
}
