/*
 * Declares the texts shown to the passenger about orders, drivers, payments, promo codes and the
 * wallet; an implementation supplies each one, some as functions and some as read-only properties,
 * all returning a String.
 */
package messages

/** Localized messages that tell the passenger what happened. */
interface MessageTexts {
    fun orderCancelledMessage(): String
    fun orderNotCreatedMessage(): String
    /**
     * The only member that takes arguments: days comes in already as text, and pluralCategory may
     * be null.
     */
    fun discountValidityMessage(days: String, pluralCategory: String?): String
    val bookingTimeInvalidMessage: String
    fun orderReassignedMessage(): String
    fun newMessage(): String
    fun noDriversNearbyMessage(): String
    fun getSurgeMessage(): String
    fun getInvalidBookingTimeMessage(): String
    fun getPromoCodeUsedMessage(): String
    fun getDriverCancelledMessage(): String
    fun getDaylightSavingMessage(): String
    fun getWriteMessage(): String
    fun cancelledOrderMessage(): String
    fun somethingWentWrongMessage(): String
    fun getPromoLimitMessage(): String
    fun getWalletUnavailableMessage(): String
    val regionUnavailableMessage: String
    val thankYouMessage: String
    val driverArrivedMessage: String
    val topUpCodeCancelledMessage: String
    val lookingForDriverMessage: String
    val walletBalanceErrorMessage: String
    val paymentDeclinedMessage: String
    fun noFareMessage(): String
    /**
     * Separate from orderCancelledMessage() and cancelledOrderMessage(), so each can be given its
     * own text.
     */
    val orderCancelledMessage2: String
    val topUpCodeUsedMessage: String
    val driverAssignedLaterMessage: String
    val driverOnWayMessage: String
    val shareAppMessage: String
}
