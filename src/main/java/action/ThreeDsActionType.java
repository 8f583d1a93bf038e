package action;

/** What the 3-D Secure screen is asked to do; ThreeDsPresenter dispatches on the ordinal. */
public enum ThreeDsActionType {
    /** Payload: Boolean, whether the loading indicator shows. */
    SHOW_LOADING,
    /** Payload: the URL of the bank's page. */
    LOAD_URL,
    /** Payload: the HTML of the bank's page. */
    LOAD_HTML,
    /** Asks the user to confirm leaving the check. */
    CONFIRM_EXIT,
    /** Shows the error dialog. */
    SHOW_ERROR,
}
