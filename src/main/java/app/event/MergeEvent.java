/*
 * Enum of merge flow events: warnings, codes, passwords, terms, agreement.
 */
package app.event;

public enum MergeEvent
{
    EXIT,
    CALL_WARNING_ACCEPTED,
    NO_CODE,
    SHOW_TERMS,
    TRY_AGAIN,
    CODE_CHANGED, INPUT_CURRENT_PASSWORD, INPUT_MERGE_PASSWORD,
    AGREE_TO_MERGE
}
