package app.views;

/** The commands the profile and phone screens send their views. */
public enum PhoneViewEvent {
    SHOW_PROGRESS,
    SHOW_VERIFICATION_ERROR,
    SHOW_UPDATE_ACCOUNT_CONNECTION_ERROR,
    SET_PHONE_CODE,
    SET_EMERGENCY_PHONE_CODE
}
