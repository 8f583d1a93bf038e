package actions;

/** Event types of the bonus-for-driver screen. */
public enum BonusAction {
    EXIT,
    SKIP,
    CONFIRM_BONUS,
    BONUS_SELECTED
}
