package app.payment.ui;

/** Keys of what the rating screen shows: the rating and the trip's payment status. */
public enum RatingCommand {
    SHOW_RATING,
    SHOW_PAYMENT_STATUS,
}
