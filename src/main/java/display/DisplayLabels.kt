/*
 * Declares read-only localized strings for trip status, rating, promo, payment, fare and driver
 * availability texts; each implementer supplies every value.
 */
package display

/** Localized display texts read as properties. */
interface DisplayLabels {
    val previousTripText: String
    val driversBusyText: String
    val tollsNotIncludedText: String
    val deleteDestinationErrorText: String
    val ratingVeryBadText: String
    val promoCodeInvalidText: String
    val completedStatusText: String
    val driverLabelText: String
    val plannedStatusText: String
    val setBonusAmountText: String
    val changePaymentMethodText: String
    val changePaymentLabelText: String
    val flagDownFeeText: String
    val confirmPickUpPoint: String
    val noDriversAvailable: String
}
