/*
 * Enum of company screen events: exit, logout, selections, log in.
 */
package app.event;

public enum CompanyEvent {
    EXIT,
    LOGOUT_ACCOUNT, COMPANY_SELECTED, COMPANY_LIST_ITEM_SELECTED,
    LOG_IN_BUTTON_CLICKED
}
