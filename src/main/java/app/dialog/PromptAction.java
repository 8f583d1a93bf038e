/*
 * Enumerates ten choices a prompt can offer, such as LOGIN, SKIP or DOWNLOAD.
 */
package app.dialog;

public enum PromptAction {
    LOGOUT_ACCOUNT_OR_SWITCH_PROFILE, LOGIN, RELOGIN, TRY_AGAIN,
    APP_UPDATE, REGISTER, RECONNECT_NOW, SKIP, OK, DOWNLOAD
}
