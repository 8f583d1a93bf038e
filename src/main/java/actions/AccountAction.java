package actions;

/** What the account screen asks its presenter to do. */
public enum AccountAction {
    SET_PHONE_CODE
}
