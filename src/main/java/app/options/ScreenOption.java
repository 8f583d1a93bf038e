package app.options;

/** Options of a screen, set with ScreenController.setOption or addFlag. */
public enum ScreenOption {
    /** Value: whether the passenger may leave the app from this screen. */
    ALLOW_EXIT,
    /** Value: whether the passenger may sign out from this screen. */
    ALLOW_LOGOUT,
    /** Flag: tell the passenger there are no companies to choose from. */
    SHOW_NO_COMPANIES_NOTIFICATION,
    /** Value: the list of companies to choose from. */
    SHOW_COMPANIES,
    /** Value: whether the screen may be skipped. */
    ALLOW_SKIP
}
