package app.views;

/** The actions the profile screen asks its view for: dialogs and messages about the profile. */
public enum ProfileAction {
    SHOW_REFERRAL_CODE_SUCCESS,
    REQUEST_DELETE_PROFILE_CONFIRMATION,
    SHOW_DELETE_PROFILE_FAILURE,
    /** The referral code entered was not accepted; the value is the message shown with it. */
    SHOW_REFERRAL_CODE_ERROR
}
