package app.messages;

/**
 * What a state message of the profile edit screen changes (ScreenMessage kind). The presenter
 * dispatches on the ordinal, so the order is fixed; CUSTOM carries an InnerMessage.
 */
public enum ActionKind {
    EXIT_ENABLED,
    EXIT_IS_CLOSE,
    SAVE_ENABLED,
    PROFILE,
    VALIDATION_ERROR,
    CONFIRM_DISCARD,
    SAVED,
    EMAIL_LOADING,
    NUMBER_LOADING,
    EMAIL_ENABLED,
    CLEAR_EMAIL,
    PHONE_CODE,
    NATIONAL_NUMBER,
    NUMBER_ENABLED,
    EMERGENCY_PHONE_CODE,
    EMERGENCY_NATIONAL_NUMBER,
    EMERGENCY_ENABLED,
    NAME_REQUIRED,
    NUMBER_INVALID,
    EMAIL_INVALID,
    EMERGENCY_NUMBER_INVALID,
    CONFIRM_DELETE_ACCOUNT,
    CHOOSE_IMAGE_SOURCE,
    OBTAIN_IMAGE,
    PERMISSION_NEEDED,
    SHOW_TICKET,
    DELETE_ACCOUNT_ENABLED,
    SHOW_IMAGE_PICKER,
    CUSTOM
}
