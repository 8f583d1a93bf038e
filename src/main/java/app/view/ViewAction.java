package app.view;

/** Keys of what the top-up screen shows or changes. */
public enum ViewAction {
    SET_TOP_UP_TYPE,
    SET_CURRENCY,
    SET_CONTINUE_BUTTON_TEXT,
    SHOW_BACK_AS_CROSS,
    SHOW_BALANCE,
    SHOW_CARD,
    HIDE_CARD,
    SHOW_FEE,
    ENABLE_CONTINUE,
    SHOW_ERROR_MINIMAL_VALUE,
    SHOW_ERROR_TOP_UP_LIMIT,
    SHOW_PIX_ACCOUNT,
    SHOW_FAWRY_ACCOUNT,
    SHOW_FENVIBEX_ACCOUNT,
}
