package actions;

/** What the registration screen asks its presenter to do. */
public enum RegistrationAction {
    SET_PHONE_CODE
}
