package app.actions;

/** What the referral variant of the payment selection screen is told to do, handled by ordinal. */
public enum ReferralActionType {
    /** Payload: the referral text. */
    SET_TEXT,
    /** Payload: the URL to open, which gets the language added. */
    OPEN_URL,
    /** Payload: the referral entries. */
    SHOW_ENTRIES
}
