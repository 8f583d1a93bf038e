package menu;

/**
 * The entries of the side menu. The menu presenter switches on the ordinal (0 payment methods,
 * 1 wallet, 6 become a driver) and tracks the name, so the order must not change.
 */
public enum MenuItem {
    PAYMENT_METHODS,
    WALLET,
    MY_TRIPS,
    PROFILE,
    REFERRALS,
    SETTINGS,
    BECOME_DRIVER
}
