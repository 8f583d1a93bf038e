package app.cardstate;

/** What the add-card form is told to do; CardFormController handles them by ordinal. */
public enum ActionKind {
    SHOW_HOSTED_PROGRESS,
    SHOW_LOADING,
    SHOW_VALIDATION,
    SHOW_FIELD_STATE,
    SHOW_HOSTED_FIELDS,
    SET_CARD_FIELDS,
    SET_ADDRESS,
    UPDATE_FIELDS,
    ENABLE_CONFIRM,
    LOCK_INPUTS,
    OPEN_HOST,
    CONFIRM_SKIP,
    SHOW_FIRST_NOTICE,
    SET_PHONE_CODE,
    SET_PHONE_NUMBER,
    SHOW_SECOND_NOTICE,
    SUBMIT
}
