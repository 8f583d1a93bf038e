/*
 * Enum of card 3DS events: exit, finished, page load, cancel.
 */
package app.event;

public enum ThreeDsEvent
{
    EXIT,
    CARD_3DS_FINISHED,
    LOAD_PAGE_BODY,
    CANCEL_3DS
}
