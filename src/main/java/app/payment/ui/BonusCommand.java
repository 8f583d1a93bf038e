package app.payment.ui;

/** Keys of what the bonus screen shows: the bonus levels, the chosen bonus and the estimated cost with it. */
public enum BonusCommand {
    SHOW_BONUS_INFO,
    UPDATE_BONUS_INFO,
    SET_ESTIMATED_COST,
}
